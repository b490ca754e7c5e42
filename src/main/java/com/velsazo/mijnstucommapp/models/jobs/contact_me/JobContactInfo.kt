/*
 * Two optional strings and a ContactPreference that defaults to NO_PREFERENCE but may still be
 * null.
 */
package com.velsazo.mijnstucommapp.models.jobs.contact_me

data class JobContactInfo(
    val contactOptionId: String? = null,
    val contact: String? = null,
    val appointmentPreference: ContactPreference? = ContactPreference.NO_PREFERENCE
)
