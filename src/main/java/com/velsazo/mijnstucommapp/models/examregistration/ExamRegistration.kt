/*
 * A string id that is empty by default, with optional name and date and a registered flag.
 */
package com.velsazo.mijnstucommapp.models.examregistration

data class ExamRegistration(
    val id: String = "",
    val name: String? = null,
    val date: String? = null,
    val registered: Boolean = false
)
