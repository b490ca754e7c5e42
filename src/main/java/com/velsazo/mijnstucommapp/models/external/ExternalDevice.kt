/*
 * An int id with an optional name; both are defaulted, so construction needs no arguments.
 */
package com.velsazo.mijnstucommapp.models.external

data class ExternalDevice(
    val id: Int = 0,
    val name: String? = null
)
