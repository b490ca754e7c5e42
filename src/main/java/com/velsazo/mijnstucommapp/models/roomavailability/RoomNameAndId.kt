/*
 * A string id, empty by default, paired with an optional name.
 */
package com.velsazo.mijnstucommapp.models.roomavailability

data class RoomNameAndId(
    val id: String = "",
    val name: String? = null
)
