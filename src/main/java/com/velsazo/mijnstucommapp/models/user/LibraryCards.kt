/*
 * Wraps an optional list of card number strings; a CardsResponse carries one of these.
 */
package com.velsazo.mijnstucommapp.models.user

data class LibraryCards(
    val cardNumbers: List<String>? = null
)
