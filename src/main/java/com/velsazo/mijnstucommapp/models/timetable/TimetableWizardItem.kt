/*
 * A string id, empty by default, with an optional name.
 */
package com.velsazo.mijnstucommapp.models.timetable

data class TimetableWizardItem(
    val id: String = "",
    val name: String? = null
)
