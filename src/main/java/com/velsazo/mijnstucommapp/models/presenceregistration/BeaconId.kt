/*
 * Wraps one string id, empty by default, and gives it value equality.
 */
package com.velsazo.mijnstucommapp.models.presenceregistration

data class BeaconId(
    val id: String = ""
)
