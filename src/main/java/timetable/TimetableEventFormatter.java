package timetable;

import android.content.Context;

import com.velsazo.mijnstucommapp.models.timetable.TimetableEvent;

import org.joda.time.DateTime;

import util.AppContext;
import util.DateUtils;
import utils.FormatUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * How timetable events are put into words. The bodies of the shared methods are the statics of
 * TimetableEventDescriptions (this interface's DefaultImpls), which take the formatter as $this;
 * Default is the formatter the cards use.
 */
public interface TimetableEventFormatter {
    Default Default = new Default();

    default String describeEvent(TimetableEvent event, Context context) {
        return TimetableEventDescriptions.describeEvent(this, event, context);
    }

    default String toPlainText(String input) {
        return TimetableEventDescriptions.toPlainText(this, input);
    }

    default boolean isToday(TimetableEvent event) {
        return TimetableEventDescriptions.isToday(this, event);
    }

    default boolean hasVisibleContent(TimetableEvent event) {
        return TimetableEventDescriptions.hasVisibleContent(this, event);
    }

    default boolean isConference(TimetableEvent event) {
        return TimetableEventDescriptions.isConference(this, event);
    }

    default boolean isExam(TimetableEvent event) {
        return TimetableEventDescriptions.isExam(this, event);
    }

    default boolean hasLocationOrConference(TimetableEvent event) {
        return TimetableEventDescriptions.hasLocationOrConference(this, event);
    }

    default boolean hasNotes(TimetableEvent event) {
        return TimetableEventDescriptions.hasNotes(this, event);
    }

    /**
     * An event takes place somewhere unless its location string is "-" (the back end's "none");
     * without location names the place is unknown, but still there.
     */
    default boolean hasLocation(TimetableEvent event) {
        return event != null && !Intrinsics.areEqual(event.getLocationString(), "-");
    }

    /**
     * The time of day of an ISO-8601 date as HH:mm in the device's time zone; empty when it does
     * not parse.
     */
    default String formatTime(String date) {
        DateTime dateTime = DateUtils.toLocalDateTime(date);
        return dateTime == null ? "" : FormatUtils.formatTime(dateTime, false, AppContext.getContext());
    }

    final class Default implements TimetableEventFormatter {
        private Default() {
        }
    }
}
