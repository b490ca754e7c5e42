/*
 * An int id and a name, Serializable so that a Vacancy holding it can be serialized too.
 */
package com.velsazo.mijnstucommapp.models.jobs.vacancy

import java.io.Serializable

data class ContactOption(
    val id: Int = 0,
    val name: String = ""
) : Serializable
