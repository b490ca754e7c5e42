package com.velsazo.mijnstucommapp.models.user

/** The student card and library card loads joined, each with its network error flag. */
data class CardsResponse(
    var studentCard: StudentCard? = null,
    var libraryCards: LibraryCards? = null,
    var studentCardHasNetworkError: Boolean = false,
    var libraryCardHasNetworkError: Boolean = false
)
