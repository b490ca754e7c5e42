package com.velsazo.mijnstucommapp.models.timetable

/** Stored by name. */
enum class CalendarDisplayType {
    LIST,
    DAY,
    WEEK
}
