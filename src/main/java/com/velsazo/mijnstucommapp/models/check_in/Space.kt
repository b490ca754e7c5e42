/*
 * An int id with an optional name; two instances are equal when both values match.
 */
package com.velsazo.mijnstucommapp.models.check_in

data class Space(
    val id: Int = 0,
    val name: String? = null
)
