package utils;

import android.content.Context;
import android.text.format.DateFormat;

import org.joda.time.DateTime;

public final class FormatUtils {
    private FormatUtils() {
    }

    /**
     * The time of day, in the device's 12- or 24-hour format when deviceFormat holds, else as
     * HH:mm.
     */
    public static String formatTime(DateTime dateTime, boolean deviceFormat, Context context) {
        return deviceFormat ? DateFormat.getTimeFormat(context).format(dateTime.toDate()) : dateTime.toString("HH:mm");
    }

    /**
     * Parsed HTML as plain text: the placeholders of images dropped, the ends trimmed.
     */
    public static String stripHtml(CharSequence html) {
        return html.toString().replace("\uFFFC", "").trim();
    }
}
