/*
 * An int id, an optional title and a completed flag that starts false.
 */
package com.velsazo.mijnstucommapp.models.registration

data class EnrollmentProgress(
    val id: Int = 0,
    val title: String? = null,
    val completed: Boolean = false
)
