/*
 * Three optional strings, null by default; a CardsResponse carries one beside its error flag.
 */
package com.velsazo.mijnstucommapp.models.user

data class StudentCard(
    val studentNumber: String? = null,
    val name: String? = null,
    val validUntil: String? = null
)
