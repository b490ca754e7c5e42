/*
 * Obtained and total credits as ints that default to 0, with a non-null examProgram.
 */
package com.velsazo.mijnstucommapp.models.studyprogress

data class StudyProgress(
    val examProgram: String = "",
    val name: String? = null,
    val obtainedCredits: Int = 0,
    val totalCredits: Int = 0
)
