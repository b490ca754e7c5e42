/*
 * An optional name over an optional list of ExamRegistration entries.
 */
package com.velsazo.mijnstucommapp.models.examregistration

data class ExamRegistrationGroup(
    val name: String? = null,
    val registrations: List<ExamRegistration>? = null
)
