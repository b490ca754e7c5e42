/*
 * An int id with an optional name; the id defaults to 0.
 */
package com.velsazo.mijnstucommapp.models.student_support

data class Category(
    val id: Int = 0,
    val name: String? = null
)
