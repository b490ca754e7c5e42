/*
 * An int id and four optional strings; the category is referenced by a string id.
 */
package com.velsazo.mijnstucommapp.models.student_support

data class Issue(
    val id: Int = 0,
    val title: String? = null,
    val description: String? = null,
    val categoryId: String? = null,
    val status: String? = null
)
