/*
 * Holds seven optional strings, each null by default, so any of them may be absent.
 */
package com.velsazo.mijnstucommapp.models.buddy

data class BuddyProfile(
    val name: String? = null,
    val email: String? = null,
    val telephone: String? = null,
    val education: String? = null,
    val hobbies: String? = null,
    val comments: String? = null,
    val imageUrl: String? = null
)
