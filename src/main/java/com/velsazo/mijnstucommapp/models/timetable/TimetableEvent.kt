package com.velsazo.mijnstucommapp.models.timetable

/**
 * One timetable entry; dates are ISO-8601 strings. Day headers are events whose type is
 * "TT_EVENT_DAY_HEADER", with a marker such as "TT_EVENT_NO_EVENTS" as description.
 * status is "cancelled", "changed", "moved", or null/empty for a normal event.
 */
data class TimetableEvent(
    val id: String? = null,
    @JvmField val startDate: String? = null,
    @JvmField val endDate: String? = null,
    val nameLong: String? = null,
    val typeName: String? = null,
    val activityType: String? = null,
    val description: String? = null,
    val type: String? = null,
    val notes: String? = null,
    val locations: Array<Location>? = null,
    val status: String? = null
) {
    /** The location names joined by ", "; empty when there are none. */
    val locationString: String
        get() = locations.orEmpty().mapNotNull { it.name }.joinToString(", ")
}
