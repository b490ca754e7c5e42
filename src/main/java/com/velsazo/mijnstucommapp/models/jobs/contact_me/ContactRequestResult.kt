/*
 * A closed set of three result constants whose ordinals follow the declared order.
 */
package com.velsazo.mijnstucommapp.models.jobs.contact_me

enum class ContactRequestResult {
    NOT_SEND,
    SUCCESS,
    ERROR
}
