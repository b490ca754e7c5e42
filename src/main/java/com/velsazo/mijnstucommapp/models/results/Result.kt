/*
 * An int id and four optional strings; the grade is stored as text, not as a number.
 */
package com.velsazo.mijnstucommapp.models.results

data class Result(
    val id: Int = 0,
    val course: String? = null,
    val grade: String? = null,
    val date: String? = null,
    val program: String? = null
)
