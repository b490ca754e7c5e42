/*
 * Immutable value type whose every property has a default, so it can be built with no arguments.
 */
package com.velsazo.mijnstucommapp.models.absence

data class AbsenceReport(
    val id: Int = 0,
    val date: String? = null,
    val description: String? = null
)
