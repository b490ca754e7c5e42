package app.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.velsazo.mijnstucommapp.ui.MainActivity;
import com.velsazo.startcollege.BR;
import com.velsazo.startcollege.R;

import java.lang.reflect.ParameterizedType;
import java.util.HashSet;
import java.util.Set;

import logging.AnalyticsTracker;

import kotlin.Pair;

import util.AppLogger;
import utils.MainThreadPoster;
import utils.UiUtils;

/**
 * Base class for fragments.
 */
public abstract class BaseFragment<B extends ViewDataBinding, V extends BaseViewModel> extends Fragment
        implements MainActivity.MenuItemListener {

    /**
     * The runtime subclass's name, used as the prefix of reported error messages.
     */
    public final String className = getClass().getSimpleName();
    /**
     * Notification types whose opening has already been logged.
     */
    private final Set<Integer> shownNotificationTypes = new HashSet<>();
    protected V viewModel;
    protected B binding;

    /**
     * Resolves the view model class from the second type argument of the direct superclass.
     */
    private Class<V> getViewModelClass() {
        // The runtime class must extend BaseFragment directly with a concrete view model as its
        // second type argument. A deeper subclass, or a type variable in that position, makes one
        // of these casts fail.
        ParameterizedType superClass = (ParameterizedType) getClass().getGenericSuperclass();
        return (Class<V>) superClass.getActualTypeArguments()[1];
    }

    /**
     * The layout file associated with this class
     *
     * @return the associated layout file identifier
     */
    protected abstract int getLayoutId();

    /**
     * The default builder for creating a view model.
     *
     * @return instance of the {@code ViewModel}
     */
    protected V createViewModel() {
        Class<V> viewModelClass = getViewModelClass();
        FragmentActivity activity = getActivity();
        // When attached, the scope is the activity, so fragments of the same activity asking for
        // the same view model class share one instance.
        return new ViewModelProvider(
                activity != null ? activity : this
        ).get(viewModelClass);
    }

    /**
     * Reads whether the fragment was navigated to via the bottom bar and passes it on to the view model.
     */
    private void readNavigationArguments() {
        boolean navigatedViaBottomBar = false;

        // Missing arguments are reported but not thrown, and false is used instead.
        if (getArguments() != null) {
            navigatedViaBottomBar = getArguments().getBoolean("navigatedViaBottomBar", false);
        } else {
            String message = className
                    + "_handleIncomingIntent: Unable to determine whether fragment is navigated to via bottom bar or not. Should never happen. Setting default value to false for now. Probably check Navigation.";
            AppLogger.logError(message, new IllegalStateException(message));
        }
        
        viewModel.navigatedViaBottomBar.setValue(navigatedViaBottomBar);
    }

    private void trackNotificationOpened() {
        // The set lives on the fragment, not the view. A view recreated from the back stack
        // re-runs onCreateView but does not log the same notification type again.
        if (getArguments() != null && getArguments().containsKey("notification_type")) {
            int notificationType = getArguments().getInt("notification_type");
            if (shownNotificationTypes.contains(notificationType)) {
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putInt("type", notificationType);
            AnalyticsTracker.logEvent("notification_opened", bundle);
            shownNotificationTypes.add(notificationType);
        }
    }

    /**
     * This base implementation does the following:
     * <ol>
     * <li>Inflate the layout for this fragment</li>
     * <li>Initializes the view model</li>
     * <li>Sets the view model as the data binding variable viewModel</li>
     * <li>Binds all the observers hooking into the view model</li>
     * </ol>
     *
     * @see View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: viewModel must be assigned before the three calls below, which all
        // dereference it. The lifecycle owner lets bound LiveData update the layout.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        viewModel = createViewModel();
        binding.setVariable(BR.viewModel, viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        trackNotificationOpened();
        // The flag is set before observers attach; syncMenuSelection still receives the current
        // value once the view lifecycle starts.
        readNavigationArguments();
        observeViewModel();

        return binding.getRoot();
    }

    /**
     * Unregister from the activity when pausing the fragment.
     */
    @Override
    public void onPause() {
        super.onPause();

        // The listener is registered only between onResume and onPause, so only the resumed
        // fragment receives menu selections.
        unregisterFromActivity();
    }

    /**
     * Register with the activity when resuming the fragment.
     */
    @Override
    public void onResume() {
        super.onResume();

        registerWithActivity();
    }

    /**
     * Remove context registration from current fragment
     */
    private void unregisterFromActivity() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).removeMenuItemListener(this);
        }
    }

    /**
     * Register to context
     */
    private void registerWithActivity() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).addMenuItemListener(this);
        }
    }

    /**
     * On any menu selection, it passes the item on to the {@link #viewModel}
     *
     * @param menuItem current item selected by the user
     * @see MenuItem
     */
    @Override
    public void onMenuItemSelected(MenuItem menuItem) {
        viewModel.onMenuItemSelected(menuItem);
    }

    /**
     * Subscribe this Fragment to the {@code ViewModel} by registering the appropriate
     * getters' observers.
     */
    private void observeViewModel() {
        // All observers are bound to the view lifecycle, so they are removed with the view and are
        // not duplicated when onCreateView runs again.
        viewModel.getLoadingState().observe(getViewLifecycleOwner(), this::forwardLoadingState);
        viewModel.getInternetAvailable().observe(getViewLifecycleOwner(), this::announceNoInternet);

        viewModel.navigatedViaBottomBar.observe(getViewLifecycleOwner(), this::syncMenuSelection);
        viewModel.messageResId.observe(getViewLifecycleOwner(), this::showMessage);
        viewModel.navigationArgs.observe(getViewLifecycleOwner(), this::navigateToScreen);
        viewModel.mainThreadTask.observe(getViewLifecycleOwner(), this::runOnMainThread);
        viewModel.backEvent.observe(getViewLifecycleOwner(), this::onBackRequested);
        viewModel.finishEvent.observe(getViewLifecycleOwner(), this::onFinishRequested);
        viewModel.alertEvent.observe(getViewLifecycleOwner(), this::onAlertRequested);
        viewModel.settingsEvent.observe(getViewLifecycleOwner(), this::onSettingsRequested);
        viewModel.refreshEvent.observe(getViewLifecycleOwner(), this::onRefreshRequested);
        viewModel.resetEvent.observe(getViewLifecycleOwner(), this::onResetRequested);
        viewModel.navigationRequest.observe(getViewLifecycleOwner(), this::forwardNavigationRequest);
        viewModel.getLoadingAnnouncement().observe(getViewLifecycleOwner(), this::announceLoading);
        viewModel.getResultCount().observe(getViewLifecycleOwner(), this::announceResultCount);
    }

    /**
     * Announces only on an explicit false; null is ignored.
     */
    private void announceNoInternet(Boolean internetAvailable) {
        if (internetAvailable != null && !internetAvailable) {
            String message = getResources().getString(R.string.talkback_no_internet_available);
            binding.getRoot().announceForAccessibility(message);
        }
    }

    /**
     * The selected menu item is re-checked only when the value is false. getInt returns 0 for a
     * missing key, so without "notification_type" the first branch is skipped.
     */
    private void syncMenuSelection(Boolean navigatedViaBottomBar) {
        if (getArguments() != null) {
            // Handle menu-item selection triggered via an incoming push-notification
            if (getArguments().getInt("notification_type") != 0) {
                if (Boolean.FALSE.equals(navigatedViaBottomBar)) {
                    if (getActivity() != null && getActivity() instanceof MainActivity) {
                        MenuItem item = ((MainActivity) getActivity()).getSelectedMenuItem();
                        if (item != null) {
                            item.setChecked(true);
                        }
                    }
                }
            }

            // Handle menu-item selection triggered via an incoming dynamic content element
            if (getArguments().containsKey("root_page_id")
                    && !getArguments().containsKey("dynamic_content_page_id")) {
                if (navigatedViaBottomBar != null && !navigatedViaBottomBar) {
                    // This branch casts without an instanceof check, so the host must be a
                    // MainActivity here.
                    MainActivity activity = (MainActivity) getActivity();
                    if (activity != null) {
                        MenuItem menuItem = activity.getSelectedMenuItem();
                        if (menuItem != null) {
                            menuItem.setChecked(true);
                        }
                    }
                }
            }
        }
    }

    private void forwardLoadingState(Boolean isLoading) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setLoadingState(isLoading);
        }
    }

    /**
     * Does nothing by default; subclasses override it to react to refreshEvent.
     */
    protected void onRefresh() {
    }

    protected void navigateToScreen(Bundle args) {
        // The host must be a NavigationHost. openScreen is skipped when the current destination's id
        // equals args' "navigation_screen", so a repeated request for that screen does nothing.
        if (
                getActivity() != null &&
                        ((NavigationHost) getActivity()).navController.getCurrentDestination() != null &&
                        ((NavigationHost) getActivity()).navController.getCurrentDestination().getId() != args.getInt("navigation_screen")
        ) {
            ((NavigationHost) getActivity()).openScreen(args);
        }
    }

    protected void showMessage(Integer resId) {
        if (getContext() != null && resId != null) {
            UiUtils.showMessage(getContext(), getResources().getString(resId));
        }
    }

    private void forwardNavigationRequest(Pair<Integer, Bundle> pair) {
        if (getActivity() instanceof NavigationHost) {
            ((NavigationHost) getActivity()).openDestination(pair);
        }
    }

    private void runOnMainThread(Runnable runnable) {
        if (getContext() != null) {
            // A new poster is created for each task.
            MainThreadPoster poster = new MainThreadPoster();
            poster.post(runnable, getContext());
        }
    }

    private void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private void announceLoading(Boolean isLoading) {
        if (getContext() != null && isLoading != null && isLoading) {
            String message = getContext().getResources().getString(R.string.general_progress_bar_loading);
            binding.getRoot().announceForAccessibility(message);
        }
    }

    protected void announceResultCount(Integer resultCount) {
        // The count is formatted into the announcement string.
        if (getActivity() != null && resultCount != null) {
            String message = getActivity().getString(
                    R.string.talkback_announce_results_found,
                    resultCount
            );
            binding.getRoot().announceForAccessibility(message);
        }
    }

    private void onFinishRequested(Object ignoredParam) {
        finishActivity();
    }

    private void onAlertRequested(Object ignoredParam) {
        UiUtils.showAlert(getActivity());
    }

    private void onSettingsRequested(Object ignoredParam) {
        UiUtils.openSettings(getActivity());
    }

    private void onRefreshRequested(Object ignoredParam) {
        onRefresh();
    }

    private void onResetRequested(Object ignoredParam) {
        resetToHome();
    }

    private void onBackRequested(Object ignoredParam) {
        navigateBack();
    }

    private void resetToHome() {
        // If the current context is an instance on MainActivity
        if (getActivity() instanceof MainActivity) {
            // Call MainActivity functions
            ((MainActivity) getActivity()).resetToHome();
        }
    }

    private void navigateBack() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }
}
