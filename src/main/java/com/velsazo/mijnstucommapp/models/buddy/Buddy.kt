/*
 * An int id, optional text and an optional nested BuddyProfile.
 */
package com.velsazo.mijnstucommapp.models.buddy

data class Buddy(
    val id: Int = 0,
    val description: String? = null,
    val profile: BuddyProfile? = null
)
