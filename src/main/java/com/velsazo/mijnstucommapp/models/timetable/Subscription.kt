package com.velsazo.mijnstucommapp.models.timetable

data class Subscription(
    val id: String = "",
    val name: String? = null,
    var enabledTimetableOptions: List<TimetableOption>? = null
) {
    /** Adds the option unless one with its id is enabled already; returns the full enabled list. */
    fun addEnabledTimetableOption(option: TimetableOption): List<TimetableOption> {
        val enabled = enabledTimetableOptions.orEmpty()
        if (enabled.none { it.id == option.id }) enabledTimetableOptions = enabled + option
        return enabledTimetableOptions.orEmpty()
    }

    /** Removes the option with the given option's id; returns the full enabled list. */
    fun removeEnabledTimetableOption(option: TimetableOption): List<TimetableOption> {
        enabledTimetableOptions = enabledTimetableOptions.orEmpty().filter { it.id != option.id }
        return enabledTimetableOptions.orEmpty()
    }
}
