package util

import android.text.Html
import android.text.Spanned
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

object DateUtils {
    @JvmStatic
    fun now(): DateTime = DateTime.now()

    @JvmStatic
    fun toMillis(dateTime: DateTime): Long = dateTime.millis

    /**
     * Epoch millis as text to a DateTime; null when it is no number.
     */
    @JvmStatic
    fun parse(millis: String?): DateTime? = millis?.toLongOrNull()?.let { DateTime(it) }

    /**
     * An ISO-8601 date to a DateTime; null when it is missing or does not parse.
     */
    @JvmStatic
    fun parseDate(date: String?): DateTime? =
        try {
            date?.let { ISODateTimeFormat.dateTimeParser().withOffsetParsed().parseDateTime(it) }
        } catch (e: IllegalArgumentException) {
            null
        }

    /**
     * An ISO-8601 date in the device's time zone.
     */
    @JvmStatic
    fun toLocalDateTime(date: String?): DateTime? = parseDate(date)?.toDateTime(org.joda.time.DateTimeZone.getDefault())

    @JvmStatic
    fun parseHtml(html: String): Spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
}
