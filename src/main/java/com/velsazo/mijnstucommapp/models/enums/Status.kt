package com.velsazo.mijnstucommapp.models.enums

/** LOADING while a call runs; RESPONSE once it has finished, with data or an error. */
enum class Status {
    LOADING,
    RESPONSE
}
