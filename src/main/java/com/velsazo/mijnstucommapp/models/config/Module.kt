/*
 * A nullable name with an enabled flag that stays false unless given.
 */
package com.velsazo.mijnstucommapp.models.config

data class Module(
    val name: String? = null,
    val enabled: Boolean = false
)
