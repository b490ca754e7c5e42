package app.ui.common;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.velsazo.startcollege.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * A listener responsible for keeping track of the lifecycle of the app.
 */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * App-level events are inferred from these counters crossing between 0 and 1, not from any
     * single activity.
     */
    private boolean wasPaused;
    private int resumedCount;
    private int startedCount;
    private final AppLifecycleListener listener;

    /**
     * Protocol for listening to the changes in the lifecycle of {@link Activity}s.
     * <br>
     * When called, the app was started/resumed/paused/stopped.
     */
    public interface AppLifecycleListener {
        void onAppStarted();

        void onAppResumed();

        void onAppPaused();

        void onAppStopped();
    }

    public ActivityLifecycleTracker(AppLifecycleListener listener) {
        this.listener = listener;
    }

    /**
     * Checks whether the {@link Activity} should have landscape orientation for the current app and locks it
     * to portrait if this is not the case.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        // Portrait is forced unless the resource flag allows landscape.
        if (!activity.getResources().getBoolean(R.bool.landscape_mode_allowed)) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Add 1 to the amount of resumed {@link Activity}s.
     */
    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        // Switching from activity A to B pauses A first (count 0, wasPaused true), so B's resume
        // does not fire onAppResumed. Only a resume with no pause just before it does.
        if (resumedCount == 0 && !wasPaused && listener != null) {
            listener.onAppResumed();
        }

        wasPaused = false;
        resumedCount++;
    }

    /**
     * Add 1 to the amount of started {@link Activity}s.
     */
    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        // The first started activity moves the app to the foreground.
        if (startedCount == 0 && listener != null) {
            listener.onAppStarted();
        }

        startedCount++;
    }

    /**
     * Subtract 1 from the amount of resumed {@link Activity}s.
     */
    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        wasPaused = true;
        resumedCount--;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        // Checked before the decrement, so 1 means the last started activity is stopping.
        // onAppPaused fires first, and only if a pause left nothing resumed.
        if (startedCount == 1 && listener != null) {
            if (wasPaused && resumedCount == 0) {
                listener.onAppPaused();
            }

            listener.onAppStopped();
        }

        wasPaused = false;
        startedCount--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
