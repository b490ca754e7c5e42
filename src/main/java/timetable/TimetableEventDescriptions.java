/*
 * Text and predicate helpers for a TimetableEventFormatter, written as static functions that take
 * the formatter as their first argument. describeEvent builds a spoken description of an event by
 * calling back into the formatter's own predicates and time formatting. The other helpers turn
 * HTML into plain text and test an event for being ongoing, an exam, a conference, having a
 * location, notes or visible content. A null event gives an empty description, false from every
 * predicate, and true from hasVisibleContent.
 */
package timetable;

import android.content.Context;

import com.velsazo.mijnstucommapp.models.timetable.Location;
import com.velsazo.mijnstucommapp.models.timetable.StatusKt;
import com.velsazo.mijnstucommapp.models.timetable.TimetableEvent;
import com.velsazo.startcollege.R;

import org.joda.time.DateTime;

import util.AppContext;
import util.DateUtils;
import utils.FormatUtils;

import kotlin.jvm.internal.Intrinsics;

public final class TimetableEventDescriptions {
    /**
     * Builds the text from the time or current-activity label, the long name, an exam tag, the
     * from-until range, then a conference tag or location, notes and status; each part ends in ",
     * " or ". ". A null event returns "".
     */
    public static final String describeEvent(TimetableEventFormatter $this, TimetableEvent event, Context context) {
        String description = "";
        if (event != null) {
            String time;
            // An event counts as current only when it started before now and ends after now; one
            // starting at this exact instant gets its formatted start time.
            if (new DateTime(event.startDate).isBeforeNow() && new DateTime(event.endDate).isAfterNow()) {
                time = AppContext.getString(R.string.access_timetable_list_item_current_activity) + ", ";
            } else {
                time = FormatUtils.formatTime(new DateTime(event.startDate), true, context) + ", ";
            }
            description = time + event.getNameLong() + ", ";
            if ($this.isExam(event)) {
                description = description + AppContext.getString(R.string.access_content_description_timetable_exam) + ", ";
            }
            StringBuilder sb = new StringBuilder();
            sb.append(description);
            String from = AppContext.getString(R.string.time_from);
            String startTime = $this.formatTime(event.startDate);
            String until = AppContext.getString(R.string.time_until);
            String endTime = $this.formatTime(event.endDate);
            sb.append(from + " " + startTime + " " + until + " " + endTime + ". ");
            description = sb.toString();
            // The conference tag takes precedence, so a conference never gets its location read
            // out.
            if ($this.isConference(event)) {
                description = description + AppContext.getString(R.string.timetable_item_conference) + ". ";
            } else if ($this.hasLocation(event)) {
                Location[] locations = event.getLocations();
                String locationText;
                // With no Location entries the "unknown" string is read out, even though
                // hasLocation passed.
                if (locations == null || locations.length == 0) {
                    locationText = AppContext.getString(R.string.unknown);
                } else {
                    locationText = event.getLocationString();
                }
                description = description + AppContext.getString(R.string.access_content_description_timetable_location) + ", " + locationText + ". ";
            }
            if ($this.hasNotes(event)) {
                description = description + AppContext.getString(R.string.access_content_description_timetable_notes) + ". ";
            }
            if (StatusKt.shouldShowStatusMessage(event)) {
                description = description + AppContext.getString(StatusKt.getStatusMessageResId(event)) + ". ";
            }
        }
        return description;
    }

    /**
     * Null or empty input gives ""; any other input is parsed as HTML and then stripped of markup.
     */
    public static final String toPlainText(TimetableEventFormatter $this, String input) {
        String stripHtml;
        if (input != null) {
            boolean isEmpty = true;
            if (!(input.length() == 0)) {
                isEmpty = false;
            }
            if (!isEmpty) {
                stripHtml = FormatUtils.stripHtml(DateUtils.parseHtml(input));
                return stripHtml;
            }
        }
        stripHtml = "";
        return stripHtml;
    }

    /**
     * True when the start date, converted to local time, lies before now; a null event, null start
     * or failed conversion gives false.
     */
    public static final boolean isToday(TimetableEventFormatter $this, TimetableEvent event) {
        if (event != null && event.startDate != null && DateUtils.toLocalDateTime(event.startDate) != null) {
            DateTime startDateTime = DateUtils.toLocalDateTime(event.startDate);
            return startDateTime.isBeforeNow();
        }
        return false;
    }

    /**
     * Example: type name "Lesson", activity "lesson", location "-" gives false, while the same
     * event with activity "exam" gives true. An empty or null type name also gives true.
     */
    public static final boolean hasVisibleContent(TimetableEventFormatter $this, TimetableEvent event) {
        if (event != null) {
            CharSequence typeName = event.getTypeName();
            boolean hasTypeName = typeName != null && typeName.length() != 0;
            // Hides content only when all of these hold: the type name is non-empty, the activity
            // type is not "exam", and either it is "conference" or the location string is empty or
            // "-". Exams are therefore always visible.
            if (hasTypeName
                    && (Intrinsics.areEqual(event.getActivityType(), "conference")
                            || event.getLocationString().length() == 0
                            || Intrinsics.areEqual(event.getLocationString(), "-"))
                    && !Intrinsics.areEqual(event.getActivityType(), "exam")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Null event or empty activity type gives false; otherwise true only for the exact string
     * "conference".
     */
    public static final boolean isConference(TimetableEventFormatter $this, TimetableEvent event) {
        if (event != null) {
            CharSequence activityType = event.getActivityType();
            // A null or empty activity type returns false before it is compared.
            if (activityType != null && activityType.length() != 0) {
                return Intrinsics.areEqual(event.getActivityType(), "conference");
            }
        }
        return false;
    }

    /**
     * Same rule as isConference, matched against "exam".
     */
    public static final boolean isExam(TimetableEventFormatter $this, TimetableEvent event) {
        if (event != null) {
            CharSequence activityType = event.getActivityType();
            if (activityType != null && activityType.length() != 0) {
                return Intrinsics.areEqual(event.getActivityType(), "exam");
            }
        }
        return false;
    }

    /**
     * True when either formatter check holds; a null event gives false without calling them.
     */
    public static final boolean hasLocationOrConference(TimetableEventFormatter $this, TimetableEvent event) {
        if (event != null) {
            if ($this.hasLocation(event) || $this.isConference(event)) {
                return true;
            }
        }
        return false;
    }

    public static final boolean hasNotes(TimetableEventFormatter $this, TimetableEvent event) {
        if (event != null) {
            CharSequence notes = event.getNotes();
            boolean isEmpty = notes == null || notes.length() == 0;
            // Notes count as absent when they are null, empty, or "-".
            if (!isEmpty && !Intrinsics.areEqual(event.getNotes(), "-")) {
                return true;
            }
        }
        return false;
    }
}
