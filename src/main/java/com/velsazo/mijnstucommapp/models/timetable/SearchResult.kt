/*
 * A non-null string id with optional name and type strings.
 */
package com.velsazo.mijnstucommapp.models.timetable

data class SearchResult(
    val id: String = "",
    val name: String? = null,
    val type: String? = null
)
