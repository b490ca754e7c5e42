/*
 * An int id and four optional strings, with the dates kept as unparsed text.
 */
package com.velsazo.mijnstucommapp.models.event

data class Event(
    val id: Int = 0,
    val title: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val location: String? = null
)
