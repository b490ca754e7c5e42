/*
 * Checks the date rules of TimetableRepository under Robolectric: the four-week block a date falls
 * in, how events are grouped into that block's days, and throttling of repeated checks. The
 * repository is built with a logger that collects messages into errors, so logged problems can be
 * counted, plus a creation time and the shared local storage.
 */
package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.storage.SharedPreferencesLocalStorage;

import com.velsazo.mijnstucommapp.models.timetable.TimetableEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimetableRulesTest {
    private final List<String> errors = new ArrayList<>();
    /**
     * The logger lambda receives each message and throwable; only the messages are kept.
     */
    private final TimetableRepository repository = new TimetableRepository((message, t) -> errors.add(message), new DateTime(), SharedPreferencesLocalStorage.getInstance());

    private static TimetableEvent event(String startDate) {
        // Only the start date is set; grouping works from it alone.
        return new TimetableEvent(null, startDate, null, null, null, null, null, null, null, null, null);
    }

    @Test
    public void weekRangeIsTheFourWeekBlockFromMondayToSunday() {
        // 2026-03-04 lies in week 10: offset 2, so weeks 8 to 11.
        WeekRange range = repository.getWeekRange(new DateTime(2026, 3, 4, 12, 0));
        // The block starts Monday of week 8 at midnight and ends Sunday of week 11 at 23:59:59;
        // both come back as millisecond strings.
        assertEquals(new DateTime(2026, 2, 16, 0, 0).getMillis(), Long.parseLong(range.getStartMillis()));
        assertEquals(new DateTime(2026, 3, 15, 23, 59, 59).getMillis(), Long.parseLong(range.getEndMillis()));
        // February 20 lies in week 8, in the same block, so the range is equal.
        assertEquals(range, repository.getWeekRange(new DateTime(2026, 2, 20, 8, 0)));
    }

    @Test
    public void eventsAreGroupedByDayAndOutsidersLogged() {
        List<TimetableEvent> events = new ArrayList<>();
        events.add(event("2026-02-17T09:00:00+01:00"));
        events.add(event("2026-02-17T13:00:00+01:00"));
        events.add(event("2026-04-01T09:00:00+01:00"));
        Map<String, List<TimetableEvent>> days = repository.groupEventsByDay(events, new DateTime(2026, 3, 4, 12, 0));
        // All 28 days of the block get a key, empty ones included; the April event lies outside
        // and is logged once instead of grouped.
        assertEquals(28, days.size());
        assertEquals(2, days.get("2026-02-17").size());
        assertTrue(days.get("2026-03-15").isEmpty());
        assertEquals(1, errors.size());
    }

    @Test
    public void secondCallForTheSameBlockWithinTwoSecondsIsThrottled() {
        DateTime date = new DateTime(2026, 3, 4, 12, 0);
        assertFalse(repository.isThrottled(date)); // the first check after creation is skipped
        assertFalse(repository.isThrottled(date));
        // March 7 is in the same block and within two seconds of the last check, so it is
        // throttled.
        assertTrue(repository.isThrottled(date.plusDays(3)));
        // Four weeks on is the next block, so it is not throttled.
        assertFalse(repository.isThrottled(date.plusWeeks(4)));
        repository.clearCache();
        // After clearCache the same date passes again.
        assertFalse(repository.isThrottled(date));
    }
}
