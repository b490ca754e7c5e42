/*
 * Optional exam program and name strings with an optional list of course strings.
 */
package com.velsazo.mijnstucommapp.models.studyprogress

data class StudyProgramWrapper(
    val examProgram: String? = null,
    val name: String? = null,
    val courses: List<String>? = null
)
