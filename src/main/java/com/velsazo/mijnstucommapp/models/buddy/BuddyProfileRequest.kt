package com.velsazo.mijnstucommapp.models.buddy

/** The profile form as sent; attachment is a local image file path, or null for none. */
data class BuddyProfileRequest(
    val name: String = "",
    val email: String = "",
    val telephone: String = "",
    val education: String = "",
    val hobbies: String = "",
    val comments: String = "",
    val imageUrl: String? = null,
    val attachment: String? = null
)
