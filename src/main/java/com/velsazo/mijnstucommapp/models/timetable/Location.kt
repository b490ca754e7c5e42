/*
 * An optional id and name; TimetableEvent.locationString joins the names that are not null.
 */
package com.velsazo.mijnstucommapp.models.timetable

data class Location(
    val id: String? = null,
    val name: String? = null
)
