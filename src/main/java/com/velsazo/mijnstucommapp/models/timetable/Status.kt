package com.velsazo.mijnstucommapp.models.timetable

import com.velsazo.startcollege.R

/** True when the event's status is one with a message (cancelled, changed or moved). */
fun shouldShowStatusMessage(event: TimetableEvent): Boolean = getStatusMessageResId(event) != 0

/** The message for the event's status, or 0 when it has none. */
fun getStatusMessageResId(event: TimetableEvent): Int = when (event.status) {
    "cancelled" -> R.string.timetable_status_cancelled
    "changed" -> R.string.timetable_status_changed
    "moved" -> R.string.timetable_status_moved
    else -> 0
}
