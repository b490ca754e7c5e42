/*
 * An int id with three optional strings, each null by default.
 */
package com.velsazo.mijnstucommapp.models.contacts

data class Contact(
    val id: Int = 0,
    val name: String? = null,
    val email: String? = null,
    val phone: String? = null
)
