/*
 * Holds three doubles that default to 0.0, compared and copied by value.
 */
package com.velsazo.mijnstucommapp.models.attendance

data class Attendance(
    val percentage: Double = 0.0,
    val attendedHours: Double = 0.0,
    val absentHours: Double = 0.0
)
