package com.velsazo.mijnstucommapp.models.jobs.contact_me

/** The id matches a vacancy's contact option id. */
enum class ContactOptions(val id: Int) {
    NO_CONTACT_OPTION_SELECTED(0),
    WHATS_APP(1),
    TELEPHONE(2),
    EMAIL(3)
}
