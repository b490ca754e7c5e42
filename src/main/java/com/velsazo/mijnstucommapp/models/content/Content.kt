/*
 * Holds two ints, two optional strings and an optional list of DynamicContentItem entries, all
 * defaulted.
 */
package com.velsazo.mijnstucommapp.models.content

data class Content(
    val id: Int = 0,
    val type: Int = 0,
    val title: String? = null,
    val body: String? = null,
    val items: List<DynamicContentItem>? = null
)
