package app.repository;

import androidx.lifecycle.LiveData;

import com.velsazo.mijnstucommapp.models.timetable.CalendarDisplayType;
import com.velsazo.mijnstucommapp.models.timetable.Subscription;
import com.velsazo.mijnstucommapp.models.timetable.TimetableEvent;

import app.storage.SharedPreferencesLocalStorage;

import service.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;

import org.joda.time.DateTime;
import org.joda.time.base.AbstractDateTime;

import resource.Resource;

import util.DateUtils;
import util.Logger;

/**
 * Repository for managing timetable data.
 */
public final class TimetableRepository extends BaseNetworkRepository {

    private final Logger logging;
    private final DateTime dateTime;
    private final SharedPreferencesLocalStorage sharedPreferences;

    //region Throttling of Requests
    /**
     * Mappings of the Date used in the fetch call to determine how long it is ago that one was done.
     */
    private final HashMap<WeekRange, Long> lastCallTimes;

    /**
     * When true, the next isThrottled call passes without checking or recording a time, then
     * clears this flag.
     */
    private boolean skipNextCheck;
    //endregion

    /**
     * @param logging Utility for logging errors and debugging.
     * @param dateTime Date and time given at creation.
     * @param sharedPreferences Local storage for timetable preferences.
     */
    public TimetableRepository(Logger logging, DateTime dateTime, SharedPreferencesLocalStorage sharedPreferences) {
        super();
        this.logging = logging;
        this.dateTime = dateTime;
        this.sharedPreferences = sharedPreferences;
        this.lastCallTimes = new HashMap<>();
        // Starts true, so the first throttle check after construction always passes.
        this.skipNextCheck = true;
    }

    public TimetableRepository(SharedPreferencesLocalStorage sharedPreferences) {
        this(Logger.DEFAULT, new DateTime(), sharedPreferences);
    }

    public LiveData<Resource<ArrayList<Subscription>>> getSubscriptions() {
        return loadAsLiveData(getApi().getSubscriptions());
    }

    public LiveData<Resource<Map<String, List<TimetableEvent>>>> getEventsByDay(DateTime dateTime, boolean isManualRefresh) {
        WeekRange weekRange = getWeekRange(dateTime);
        // Requests the whole four-week block that contains the given date, not only its week.
        return loadWithRefresh(getApi().getTimetableEvents(weekRange.getStartMillis(), weekRange.getEndMillis()), isManualRefresh);
    }

    public LiveData<Resource<Map<String, List<TimetableEvent>>>> getEventsByDay(DateTime dateTime) {
        return getEventsByDay(dateTime, false);
    }

    /**
     * Returns a four-week block aligned to week-of-weekyear modulo 4, as epoch-millis strings.
     * Example: a date in week 10 gives offset 2, so the range runs from Monday 00:00 of week 8 to
     * Sunday 23:59:59 of week 11.
     */
    public WeekRange getWeekRange(DateTime dateTime) {
        // Position of the week within a block of four weeks
        int weekOffset = dateTime.weekOfWeekyear().get() % 4;
        // The end adds one day at start of day and subtracts one second, so the range ends on the
        // last second of Sunday.
        return new WeekRange(
            String.valueOf(DateUtils.INSTANCE.toMillis(dateTime.dayOfWeek().withMinimumValue().minusWeeks(weekOffset).withTimeAtStartOfDay())),
            String.valueOf(DateUtils.INSTANCE.toMillis(dateTime.dayOfWeek().withMaximumValue().plusWeeks(4 - weekOffset - 1).plusDays(1).withTimeAtStartOfDay().minusSeconds(1)))
        );
    }

    /**
     * Fetches and holds response in a LiveData object.
     */
    public LiveData<Resource<List<TimetableEvent>>> getEventsForWeek(DateTime dateTime, boolean isManualRefresh) {
        WeekRange weekRange = getWeekRange(dateTime);
        // Same four-week range as getEventsByDay, but the events come back as a flat list.
        return loadWithRefresh(ApiService.DefaultImpls.getTimetableEventList$default(getApi(), weekRange.getStartMillis(), weekRange.getEndMillis(), null, null, 12, null), isManualRefresh);
    }

    /**
     * Maps the events into a map with the date as key to be able to group the events by day.
     * @param dateForPosition is used here to determine the date of the week we are displaying.
     */
    public Map<String, List<TimetableEvent>> groupEventsByDay(List<TimetableEvent> events, DateTime dateForPosition) {
        try {
            WeekRange weekRange = getWeekRange(dateForPosition);
            AbstractDateTime startDateTime = DateUtils.INSTANCE.parse(weekRange.start());
            AbstractDateTime endDateTime = DateUtils.INSTANCE.parse(weekRange.end());

            // If either bound cannot be parsed, the failure is logged and an empty map is
            // returned.
            if (startDateTime == null || endDateTime == null) {
                String message = "groupTimetableEventsByDay: Unable to determine startDate:" + startDateTime + " or endDate:" + endDateTime;
                logging.error(message, new IllegalStateException(message));
                return MapsKt.emptyMap();
            }

            AbstractDateTime dateTime = startDateTime;

            // Pre-create a lists for all days
            HashMap<String, List<TimetableEvent>> eventsMap = new HashMap<>();
            String mapKey;
            // Adds one key per day from start to end inclusive; the loop stops after the end
            // date's key is added. Keys use the yyyy-MM-dd format that the event lookup below
            // relies on.
            do {
                mapKey = dateTime.toString("yyyy-MM-dd");
                eventsMap.put(mapKey, new ArrayList<>());
                dateTime = new DateTime(dateTime).plusDays(1);
            } while (!mapKey.equals(endDateTime.toString("yyyy-MM-dd")));

            // Put all events into the day map
            for (TimetableEvent event : events) {
                // Assumes startDate begins with a yyyy-MM-dd date. A shorter string throws, and
                // the catch below returns an empty map. Events outside the range are logged and
                // dropped.
                String eventKey = event.startDate.substring(0, 10);
                List<TimetableEvent> dayEvents = eventsMap.get(eventKey);

                if (dayEvents != null) {
                    dayEvents.add(event);
                    eventsMap.put(eventKey, dayEvents);
                } else {
                    // This should not happen, but if it does, there is a mistake is the implementation
                    String message = "Map not containing a key for: " + eventKey + ". This should never happen. Inspection required!";
                    logging.error(message, new IllegalStateException(message));
                }
            }
            return eventsMap;
        } catch (Exception e) {
            logging.error("Something went wrong mapping old timetable backend response to fit new timetable component. Inspection required!",
                new Exception("Something went wrong mapping old timetable backend response to fit new timetable component. Inspection required!", e)
            );
            return MapsKt.emptyMap();
        }
    }

    // Sharedpreference functionality
    public boolean hasCompletedSetup() {
        return sharedPreferences.isSetupCompleted();
    }

    public boolean isDifferentFromStored(int timetableId) {
        return timetableId != sharedPreferences.getSelectedTimetable();
    }

    public void setSelectedTimetable(int timetableId) {
        sharedPreferences.saveSelectedTimetable(timetableId);
    }

    public CalendarDisplayType getDisplayType() {
        return sharedPreferences.loadDisplayType();
    }

    public void setDisplayType(CalendarDisplayType type) {
        // Skips the next throttle check only when the type actually changes. Saving the same type
        // clears any pending skip.
        skipNextCheck = getDisplayType() != type;
        sharedPreferences.saveDisplayType(type);
    }

    public void refreshTimetable() {
        // Fires an event-list request with empty bounds and ignores its result. The flag and
        // cleared cache then let the next fetch for any range through.
        ApiService.DefaultImpls.getTimetableEventList$default(getApi(), "", "", null, null, 12, null).enqueue();
        skipNextCheck = true;
        clearCache();
    }

    //region Throttling of Requests
    /**
     * Has some throttling functionality build in that prevents the same url being requested twice
     * within 2 seconds.
     *
     * @param date is used to differ between different fetch calls.
     * @return true if the call is to soon after the previous one.
     */
    public synchronized boolean isThrottled(DateTime date) {
        // A skipped check records no time, so it does not start a throttle window.
        if (skipNextCheck) {
            skipNextCheck = false;
            return false;
        }
        WeekRange weekRange = getWeekRange(date);
        Long previousRequestTime = lastCallTimes.get(weekRange);
        long now = System.currentTimeMillis();
        // Keyed by four-week range, so dates in the same block share one entry. A call within 2000
        // ms, inclusive, is throttled and does not update the time. The window is therefore
        // measured from the last call that passed.
        if (previousRequestTime != null && now - previousRequestTime <= 2000L) {
            return true;
        }
        lastCallTimes.put(weekRange, now);
        return false;
    }

    public void clearCache() {
        lastCallTimes.clear();
    }
    //endregion
}
