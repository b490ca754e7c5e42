/*
 * Base view model whose public fields carry what a screen's view model tells its view. One-shot
 * requests go out as SingleLiveEvents, so each value is handled once: messages, navigation,
 * main-thread tasks and the back, finish, alert, settings, refresh and reset signals. Ongoing
 * state is plain MutableLiveData that subclasses set and the view reads through read-only getters:
 * progress, connectivity, loading announcement and result count. A bottom-bar click becomes a
 * navigation Bundle in the shape NavigationHost.openScreen reads.
 */
package app.ui.common;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Pair;

/**
 * The events a screen's view model posts; BaseFragment reacts to each, once.
 */
public class BaseViewModel extends ViewModel {
    /**
     * getClass() is the runtime subclass, so a subclass named FooViewModel gets "FooViewModel_".
     */
    protected final String TAG = getClass().getSimpleName() + "_";

    public final MutableLiveData<Boolean> navigatedViaBottomBar = new MutableLiveData<>();
    public final SingleLiveEvent<Integer> messageResId = new SingleLiveEvent<>();
    public final SingleLiveEvent<Bundle> navigationArgs = new SingleLiveEvent<>();
    public final SingleLiveEvent<Runnable> mainThreadTask = new SingleLiveEvent<>();
    public final SingleLiveEvent<Object> backEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Object> finishEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Object> alertEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Object> settingsEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Object> refreshEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Object> resetEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Pair<Integer, Bundle>> navigationRequest = new SingleLiveEvent<>();

    /**
     * Starts at false, so no progress is shown until a subclass sets it; the three fields below
     * start with no value.
     */
    protected final MutableLiveData<Boolean> _progress = new MutableLiveData<>(false);
    protected final MutableLiveData<Boolean> internetAvailable = new MutableLiveData<>();
    protected final MutableLiveData<Boolean> loadingAnnouncement = new MutableLiveData<>();
    protected final MutableLiveData<Integer> resultCount = new MutableLiveData<>();

    public LiveData<Boolean> getLoadingState() {
        return _progress;
    }

    public LiveData<Boolean> getInternetAvailable() {
        return internetAvailable;
    }

    public LiveData<Boolean> getLoadingAnnouncement() {
        return loadingAnnouncement;
    }

    public LiveData<Integer> getResultCount() {
        return resultCount;
    }

    /**
     * A menu item's id is the destination it opens; the screen is marked as reached through the
     * bottom bar.
     */
    public void onMenuItemSelected(MenuItem menuItem) {
        // Example: a menu item whose id is some destination id yields {navigation_screen: that id,
        // navigatedViaBottomBar: true}. setValue requires this to run on the main thread.
        Bundle args = new Bundle();
        args.putInt("navigation_screen", menuItem.getItemId());
        args.putBoolean("navigatedViaBottomBar", true);
        navigationArgs.setValue(args);
    }
}
