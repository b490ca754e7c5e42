/*
 * Builds a new mutable map of defaults that SharedPreferencesLocalStorage.restoreDefaults writes
 * back: no buddy and no timetable (-1 each), and setup not completed.
 */
package app.util;

import java.util.HashMap;
import java.util.Map;

/**
 * The stored values a fresh install starts with.
 */
public final class AppDefaults {
    private AppDefaults() {
    }

    public static Map<String, Object> get() {
        Map<String, Object> defaults = new HashMap<>();
        defaults.put("buddy_id", -1);
        defaults.put("selected_timetable", -1);
        defaults.put("timetable_setup_completed", false);
        return defaults;
    }
}
