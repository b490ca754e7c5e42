/*
 * An int id and three optional strings, each null until it is given.
 */
package com.velsazo.mijnstucommapp.models.staffmembers

data class StaffMember(
    val id: Int = 0,
    val name: String? = null,
    val email: String? = null,
    val role: String? = null
)
