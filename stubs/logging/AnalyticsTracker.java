package logging;

import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for the analytics service, which can't be had here: each event is only logged.
 */
public final class AnalyticsTracker {
    private AnalyticsTracker() {
    }

    public static void logEvent(String name, Bundle params) {
        Log.i("AnalyticsTracker", name + " " + params);
    }
}
