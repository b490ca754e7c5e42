/*
 * An int id, a non-null app version string, and an optional title and description.
 */
package com.velsazo.mijnstucommapp.models.whats_new

data class FeatureHighlight(
    val id: Int = 0,
    val appVersion: String = "",
    val title: String? = null,
    val description: String? = null
)
