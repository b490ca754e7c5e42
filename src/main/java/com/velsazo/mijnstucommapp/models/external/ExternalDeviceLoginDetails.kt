/*
 * An int id with three optional strings, each null until it is supplied.
 */
package com.velsazo.mijnstucommapp.models.external

data class ExternalDeviceLoginDetails(
    val id: Int = 0,
    val name: String? = null,
    val username: String? = null,
    val password: String? = null
)
