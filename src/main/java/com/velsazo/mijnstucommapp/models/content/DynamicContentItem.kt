/*
 * Holds two optional strings and is one entry of a Content's item list.
 */
package com.velsazo.mijnstucommapp.models.content

data class DynamicContentItem(
    val title: String? = null,
    val text: String? = null
)
