package com.velsazo.mijnstucommapp.models.jobs.contact_me

/** In the order of the configured appointment preferences. */
enum class ContactPreference {
    MORNING,
    AFTERNOON,
    EVENING,
    NO_PREFERENCE
}
