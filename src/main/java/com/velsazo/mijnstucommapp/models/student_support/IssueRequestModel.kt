package com.velsazo.mijnstucommapp.models.student_support

/** attachment is a local file path; empty means none. */
data class IssueRequestModel(
    val title: String = "",
    val description: String = "",
    val categoryId: String = "",
    val attachment: String = ""
)
