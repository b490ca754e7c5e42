/*
 * Reads and writes the app's persisted state in the private SharedPreferences file
 * "local_storage", through the single instance from getInstance. That state covers the buddy,
 * token, config, status-message timing, timetable setup and view, and feature highlights. Each
 * call fetches the file again through AppContext, so nothing is read before the first call. Writes
 * use apply, which updates memory at once and saves to disk in the background. Missing keys fall
 * back to -1 for ids, "" for most strings, false for flags and epoch 0 for dates.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.velsazo.mijnstucommapp.models.timetable.CalendarDisplayType;

import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import util.AppContext;

/**
 * The app's stored state, in its SharedPreferences.
 */
public final class SharedPreferencesLocalStorage {
    private static final SharedPreferencesLocalStorage instance = new SharedPreferencesLocalStorage();

    public static SharedPreferencesLocalStorage getInstance() {
        return instance;
    }

    /**
     * getSharedPreferences returns the same cached object for a given name within a process, so
     * fetching it on every access is cheap.
     */
    private SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences("local_storage", Context.MODE_PRIVATE);
    }

    public int getBuddyId() {
        return prefs().getInt("buddy_id", -1);
    }

    public void setBuddyId(int buddyId) {
        prefs().edit().putInt("buddy_id", buddyId).apply();
    }

    public String getBuddyImageUrl() {
        return prefs().getString("buddy_image_url", "");
    }

    public void setBuddyImageUrl(String imageUrl) {
        prefs().edit().putString("buddy_image_url", imageUrl).apply();
    }

    /**
     * -1 is the default of getBuddyId, so a stored id of -1 also counts as no buddy.
     */
    public boolean isBuddyStored() {
        return getBuddyId() != -1;
    }

    /**
     * Only the id is removed. isBuddyStored turns false while getBuddyImageUrl still returns the
     * old URL; clearBuddyData removes both keys.
     */
    public void clearBuddyState() {
        prefs().edit().remove("buddy_id").apply();
    }

    public void clearBuddyData() {
        prefs().edit().remove("buddy_id").remove("buddy_image_url").apply();
    }

    public String getToken() {
        return prefs().getString("token", "");
    }

    /**
     * Checks only that the key exists, whatever its value; nothing in this class writes
     * session_id.
     */
    public boolean hasSession() {
        return prefs().contains("session_id");
    }

    public int getConfigId() {
        return prefs().getInt("config_id", -1);
    }

    public void setConfigId(int configId) {
        prefs().edit().putInt("config_id", configId).apply();
    }

    public void clearConfig() {
        prefs().edit().remove("config_id").apply();
    }

    /**
     * Unlike the other strings, this default is null, so callers must handle a missing beacon id.
     */
    public String getBeaconId() {
        return prefs().getString("beacon_id", null);
    }

    public String getApiVersion() {
        return prefs().getString("api_version", "");
    }

    public String getStudentNumber() {
        return prefs().getString("student_number", "");
    }

    /**
     * The key is suffixed with the message id, e.g. id 7 reads "status_message_last_7". A date
     * that was never set comes back as epoch 0, earlier than any real time.
     */
    public Date getStatusMessageLastRequestDate(int id) {
        return new Date(prefs().getLong("status_message_last_" + id, 0L));
    }

    public void setStatusMessageLastRequestDate(Date date, int id) {
        prefs().edit().putLong("status_message_last_" + id, date.getTime()).apply();
    }

    public Date getStatusMessageNextRequestDate(int id) {
        return new Date(prefs().getLong("status_message_next_" + id, 0L));
    }

    public void setStatusMessageNextRequestDate(Date date, int id) {
        prefs().edit().putLong("status_message_next_" + id, date.getTime()).apply();
    }

    /**
     * With the key removed, getStatusMessageNextRequestDate returns epoch 0 again, a time already
     * past.
     */
    public void resetStatusMessageNextRequestDate(int id) {
        prefs().edit().remove("status_message_next_" + id).apply();
    }

    public boolean isSetupCompleted() {
        return prefs().getBoolean("timetable_setup_completed", false);
    }

    public void saveSetupCompleted(boolean completed) {
        prefs().edit().putBoolean("timetable_setup_completed", completed).apply();
    }

    public int getSelectedTimetable() {
        return prefs().getInt("selected_timetable", -1);
    }

    public void saveSelectedTimetable(int timetableId) {
        prefs().edit().putInt("selected_timetable", timetableId).apply();
    }

    public CalendarDisplayType loadDisplayType() {
        // The default is the enum's first constant. valueOf throws IllegalArgumentException if the
        // stored name matches no constant.
        return CalendarDisplayType.valueOf(prefs().getString("calendar_display_type", CalendarDisplayType.values()[0].name()));
    }

    public void saveDisplayType(CalendarDisplayType type) {
        prefs().edit().putString("calendar_display_type", type.name()).apply();
    }

    public Set<String> getSeenFeatureHighlightIds() {
        // A set returned by getStringSet must not be modified, so it is copied;
        // addSeenFeatureHighlightIds changes the copy and writes it back.
        return new HashSet<>(prefs().getStringSet("seen_feature_highlight_ids", new HashSet<>()));
    }

    /**
     * Marking features as seen also records that what's new was shown.
     */
    public void addSeenFeatureHighlightIds(Set<String> ids) {
        // A new set is written instead of changing the stored one in place, because
        // SharedPreferences may not notice in-place changes to its own set.
        Set<String> seen = getSeenFeatureHighlightIds();
        seen.addAll(ids);
        prefs().edit().putStringSet("seen_feature_highlight_ids", seen).putBoolean("whats_new_shown", true).apply();
    }

    public boolean isWhatsNewShown() {
        return prefs().getBoolean("whats_new_shown", false);
    }

    public void registerAppUpdateCardClosed() {
        // Stores the wall-clock time in milliseconds; this class never reads the key back.
        prefs().edit().putLong("app_update_card_closed", System.currentTimeMillis()).apply();
    }

    public void clear() {
        // Removes every key in the file, including the buddy, token and flags; restoreDefaults can
        // then put back the values from AppDefaults.
        prefs().edit().clear().apply();
    }

    /**
     * Integers and booleans keep their types. Every other value, null included, is stored as its
     * String.valueOf text, e.g. 5L becomes "5" and null becomes "null".
     */
    public void restoreDefaults(Map<String, Object> defaults) {
        SharedPreferences.Editor editor = prefs().edit();
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            if (entry.getValue() instanceof Integer) {
                editor.putInt(entry.getKey(), (Integer) entry.getValue());
            } else if (entry.getValue() instanceof Boolean) {
                editor.putBoolean(entry.getKey(), (Boolean) entry.getValue());
            } else {
                editor.putString(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        // All puts go into one editor and one apply, so readers see either none or all of the
        // defaults.
        editor.apply();
    }
}
