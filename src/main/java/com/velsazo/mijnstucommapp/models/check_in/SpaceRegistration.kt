/*
 * An int id linked to an optional Space and an optional registeredAt string.
 */
package com.velsazo.mijnstucommapp.models.check_in

data class SpaceRegistration(
    val id: Int = 0,
    val space: Space? = null,
    val registeredAt: String? = null
)
