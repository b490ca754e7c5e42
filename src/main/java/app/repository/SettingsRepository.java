/*
 * Reads and writes app settings in the default SharedPreferences through static methods. String
 * reads fall back to a per-key default, and boolean reads fall back to true. The private singleton
 * instance exists only to reach the default lookup.
 */
package app.repository;

import android.content.SharedPreferences;
import android.os.Build;

import androidx.preference.PreferenceManager;

import util.AppContext;
import util.AppLogger;

public final class SettingsRepository extends BaseRepository {
    public static final SettingsRepository INSTANCE = new SettingsRepository();

    /**
     * Only dark_mode_theme_type has a real default: follow_system from API level 29 up and
     * auto_battery below it. Every other key, news_download_images included, yields an empty
     * string and logs an IllegalStateException. A wrong key therefore shows up in the logs instead
     * of crashing.
     */
    private String getDefaultStringForKey(String preferenceKey) {
        String defaultValue;
        if ("dark_mode_theme_type".equals(preferenceKey)) {
            defaultValue = Build.VERSION.SDK_INT >= 29 ? "follow_system" : "auto_battery";
        } else {
            if ("news_download_images".equals(preferenceKey)) {
                defaultValue = "";
                AppLogger.logError("SettingsRepository_getDefaultStringForPreferenceKey() - preferenceKey is not defined or not used for retrieving a String value, preferenceKey: " + preferenceKey, new IllegalStateException());
            } else {
                defaultValue = "";
                AppLogger.logError("SettingsRepository_getDefaultStringForPreferenceKey() - preferenceKey is not defined or not used for retrieving a String value, preferenceKey: " + preferenceKey, new IllegalStateException());
            }
        }

        return defaultValue;
    }

    public static final String getString(String preferenceKey) {
        String defaultValue = INSTANCE.getDefaultStringForKey(preferenceKey);
        return PreferenceManager.getDefaultSharedPreferences(AppContext.getContext()).getString(preferenceKey, defaultValue);
    }

    private SettingsRepository() {
    }

    public static final boolean getBoolean(String key) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(AppContext.getContext());
        // Any key that was never written reads as true.
        return sharedPreferences.getBoolean(key, true);
    }

    public static final void putBoolean(boolean value, String key) {
        // apply writes to disk asynchronously, but a read right after it already sees the new
        // value in memory.
        PreferenceManager.getDefaultSharedPreferences(AppContext.getContext()).edit().putBoolean(key, value).apply();
    }

    public static final void putString(String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(AppContext.getContext()).edit().putString(key, value).apply();
    }
}
