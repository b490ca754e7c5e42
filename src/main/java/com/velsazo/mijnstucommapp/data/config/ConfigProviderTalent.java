package com.velsazo.mijnstucommapp.data.config;

import com.velsazo.startcollege.R;

import java.util.Arrays;
import java.util.List;

import util.AppContext;

/**
 * The appointment preferences a talent can pick, from R.array.talent_appointment_preferences, in
 * ContactPreference's order (morning, afternoon, evening).
 */
public final class ConfigProviderTalent {
    public List<String> getAppointmentPreferences() {
        return Arrays.asList(AppContext.getContext().getResources().getStringArray(R.array.talent_appointment_preferences));
    }
}
