/*
 * A string id, an optional name, an int capacity and an availability flag, which default to 0 and
 * false.
 */
package com.velsazo.mijnstucommapp.models.roomavailability

data class LocationDetails(
    val id: String = "",
    val name: String? = null,
    val capacity: Int = 0,
    val available: Boolean = false
)
