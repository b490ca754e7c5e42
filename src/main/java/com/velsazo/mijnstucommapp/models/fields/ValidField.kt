package com.velsazo.mijnstucommapp.models.fields

import app.util.ValidationUtils

/** A form field's text with the error ids to show when it is blank or malformed. */
class ValidField(
    text: CharSequence,
    val requiredErrorId: Int,
    val invalidErrorId: Int? = null,
    val field: Fields
) {
    val value: String = text.toString()

    /** The error to show: required when blank, invalid when an invalid id is given and the check fails, else null. */
    fun validate(): Int? = when {
        value.isBlank() -> requiredErrorId
        invalidErrorId != null && !isValid() -> invalidErrorId
        else -> null
    }

    private fun isValid(): Boolean = when (field) {
        // At least 10 digits; only digits, spaces and '+'.
        Fields.PHONE_NUMBER -> value.all { it.isDigit() || it == ' ' || it == '+' } && value.count { it.isDigit() } >= 10
        // Checked as it is stored: trimmed.
        Fields.EMAIL -> ValidationUtils.isValidEmail(value.trim())
        Fields.APPOINTMENT_PREFERENCE -> true
    }
}
