/*
 * The three field kinds on which ValidField's validity check switches.
 */
package com.velsazo.mijnstucommapp.models.fields

enum class Fields {
    PHONE_NUMBER,
    EMAIL,
    APPOINTMENT_PREFERENCE
}
