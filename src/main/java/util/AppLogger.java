/*
 * Writes to Logcat. logError logs at error level under one fixed tag. logNetworkError logs at
 * warning level under the caller's tag, with the response error's code, title and message.
 */
package util;

import android.util.Log;

import network.NetworkError;
import network.NetworkResponse;

public final class AppLogger {
    private static final String TAG = "AppLogger";

    private AppLogger() {
    }

    public static void logError(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public static void logNetworkError(String tag, NetworkResponse<?> response) {
        NetworkError error = response.getError();
        Log.w(tag, "network error " + error.getCode() + ": " + error.getTitle() + " " + error.getMessage());
    }
}
