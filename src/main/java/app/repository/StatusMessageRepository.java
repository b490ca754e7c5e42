/*
 * Decides when to fetch a status message and passes it on only while it is still active. For each
 * message id, SharedPreferencesLocalStorage keeps the last request time and an optional next
 * request time. checkStatusMessage compares these with the clock, requestStatusMessage stores the
 * request time and fetches through the dispatcher, and scheduleStatusMessage sets the next time.
 */
package app.repository;

import com.velsazo.mijnstucommapp.models.messaging.StatusMessage;
import com.velsazo.startcollege.R;

import app.storage.SharedPreferencesLocalStorage;

import java.util.Date;

import org.joda.time.DateTime;

import util.AppContext;
import util.DateUtils;

public final class StatusMessageRepository extends BaseRepository {
     public static final StatusMessageCompanion COMPANION = new StatusMessageCompanion();
    private final SharedPreferencesLocalStorage sharedPreferences;

    /**
     * With a next request time stored, the threshold is its distance from now. For example, a last
     * request 30 minutes ago and a next time 20 minutes ahead gives 30 >= 20, so the cooldown
     * counts as elapsed. With the next time at epoch zero, the threshold is the configured
     * cooldown in seconds times 1000.
     */
    private final boolean isCooldownElapsed(int id) {
        final Date lastRequestTime = this.sharedPreferences.getStatusMessageLastRequestDate(id);
        final Date nextRequestTime = this.sharedPreferences.getStatusMessageNextRequestDate(id);
        final Date currentTime = new Date();
        final long timeSinceLastRequest = currentTime.getTime() - lastRequestTime.getTime();
        long showNextAfterMilliseconds = nextRequestTime.getTime() != 0L ? nextRequestTime.getTime() - currentTime.getTime() : (long) AppContext.getInteger(R.integer.status_message_cooldown_in_seconds) * 1000;
        return timeSinceLastRequest >= showNextAfterMilliseconds;
    }

    /**
     * A null message, or an end date that DateUtils cannot parse, counts as inactive.
     */
    private final boolean isMessageActive(StatusMessage message) {
        //Check message date
        boolean result = false;
        if (message != null) {
            final DateTime dateTime = DateUtils.parseDate(message.getEndDate());
            if (dateTime != null) {
                result = dateTime.isAfterNow();
            }
        }
        return result;
    }

    private final void requestStatusMessage(final int id, final StatusMessageCallback callback) {
        final Date requestDate = new Date();
        // The request time is saved before the call is made, so a failed request still starts a
        // new cooldown.
        this.sharedPreferences.setStatusMessageLastRequestDate(requestDate, id);
        this.getDispatcher().getStatusMessage(id).enqueue(networkResponse -> {
            // Missing data or an expired message ends here without calling the callback.
            if (networkResponse.getData() != null) {
                if (this.isMessageActive(networkResponse.getData())) {
                    callback.onResult(networkResponse.getData());
                }
            }

        });
    }

    public final void checkStatusMessage(int id, StatusMessageCallback callback) {
        if (this.isCooldownElapsed(id)) {
            // Clearing the next time first makes later checks fall back to the fixed cooldown
            // until a new time is scheduled.
            this.sharedPreferences.resetStatusMessageNextRequestDate(id);
            this.requestStatusMessage(id, callback);
        }

    }

    /**
     * Stores the earlier of one hour from now and the message end date. An end date 20 minutes
     * away is stored as is, while one 3 hours away gives now plus one hour. If the end date fails
     * to parse, Joda compares against now, hoursLater becomes null and nothing is stored.
     */
    public final void scheduleStatusMessage(StatusMessage statusMessage, int id) {
        DateTime hoursLater = DateUtils.now()
                .plusHours(1)
                .toDateTime();
        DateTime endDate = DateUtils.parseDate(statusMessage.getEndDate());
        // Uses the parsed end date unless hoursLater.isBefore(endDate) holds.
        if (!hoursLater.isBefore(endDate)) {
            hoursLater = endDate;
        }
        if (hoursLater != null) {
            sharedPreferences
                    .setStatusMessageNextRequestDate(hoursLater
                            .toDate(), id);
        }
    }

    public StatusMessageRepository(SharedPreferencesLocalStorage sharedPreferences) {
        super();
        this.sharedPreferences = sharedPreferences;
    }

    public interface StatusMessageCallback {
        void onResult(StatusMessage message);
    }

    public static final class StatusMessageCompanion {
        private StatusMessageCompanion() {
        }
    }
}
