package com.velsazo.mijnstucommapp.models.survey

/** Dates are ISO-8601 strings; state is kept locally and replaced when it changes. */
data class Survey(
    val id: String = "",
    val title: String? = null,
    val url: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    var state: SurveyState? = SurveyState.OPEN
)
