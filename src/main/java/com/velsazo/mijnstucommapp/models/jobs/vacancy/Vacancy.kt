package com.velsazo.mijnstucommapp.models.jobs.vacancy

import java.io.Serializable

/** Serializable so it can travel as an Intent extra. */
data class Vacancy(
    val id: Int = 0,
    val name: String? = null,
    val contactOptions: List<ContactOption>? = null
) : Serializable
