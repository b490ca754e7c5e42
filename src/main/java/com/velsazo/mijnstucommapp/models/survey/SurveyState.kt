/*
 * The three states a Survey can hold; a new Survey starts as OPEN.
 */
package com.velsazo.mijnstucommapp.models.survey

enum class SurveyState {
    OPEN,
    SKIPPED,
    COMPLETED
}
