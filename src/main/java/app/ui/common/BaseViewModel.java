package app.ui.common;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Pair;

/**
 * The events a screen's view model posts; BaseFragment reacts to each.
 */
public class BaseViewModel extends ViewModel {
    protected final String TAG = getClass().getSimpleName() + "_";

    public final MutableLiveData<Boolean> navigatedViaBottomBar = new MutableLiveData<>();
    public final MutableLiveData<Integer> messageResId = new MutableLiveData<>();
    public final MutableLiveData<Bundle> navigationArgs = new MutableLiveData<>();
    public final MutableLiveData<Runnable> mainThreadTask = new MutableLiveData<>();
    public final MutableLiveData<Object> backEvent = new MutableLiveData<>();
    public final MutableLiveData<Object> finishEvent = new MutableLiveData<>();
    public final MutableLiveData<Object> alertEvent = new MutableLiveData<>();
    public final MutableLiveData<Object> settingsEvent = new MutableLiveData<>();
    public final MutableLiveData<Object> refreshEvent = new MutableLiveData<>();
    public final MutableLiveData<Object> resetEvent = new MutableLiveData<>();
    public final MutableLiveData<Pair<Integer, Bundle>> navigationRequest = new MutableLiveData<>();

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
        Bundle args = new Bundle();
        args.putInt("navigation_screen", menuItem.getItemId());
        args.putBoolean("navigatedViaBottomBar", true);
        navigationArgs.setValue(args);
    }
}
