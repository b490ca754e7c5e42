/*
 * An int id and three optional strings; the last one is an end date kept as text.
 */
package com.velsazo.mijnstucommapp.models.messaging

data class StatusMessage(
    val id: Int = 0,
    val title: String? = null,
    val message: String? = null,
    val endDate: String? = null
)
