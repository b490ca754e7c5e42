/*
 * Subscription matches these by id alone when it adds or removes enabled options.
 */
package com.velsazo.mijnstucommapp.models.timetable

data class TimetableOption(
    val id: String = "",
    val name: String? = null
)
