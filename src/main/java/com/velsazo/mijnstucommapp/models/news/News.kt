/*
 * An int id with optional title, body and date strings, each null by default.
 */
package com.velsazo.mijnstucommapp.models.news

data class News(
    val id: Int = 0,
    val title: String? = null,
    val body: String? = null,
    val date: String? = null
)
