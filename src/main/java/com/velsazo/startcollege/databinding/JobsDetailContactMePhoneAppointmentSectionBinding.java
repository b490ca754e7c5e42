/*
 * Holds the telephone and appointment fields of a contact-me section, each input with its
 * enclosing TextInputLayout, found once under the given root. The layout binds no variables.
 */
package com.velsazo.startcollege.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velsazo.startcollege.R;

/**
 * The binding of jobs_detail_contact_me_phone_appointment_section (a section of the contact-me screen; no variables).
 */
public class JobsDetailContactMePhoneAppointmentSectionBinding extends ViewDataBinding {
    public final TextInputLayout telephoneLayout;
    public final TextInputEditText telephoneEditText;
    public final TextInputLayout appointmentLayout;
    /**
     * This field is an AutoCompleteTextView rather than a TextInputEditText, so it can show a list
     * of suggestions as well as take typed text.
     */
    public final AutoCompleteTextView appointmentEditText;

    public JobsDetailContactMePhoneAppointmentSectionBinding(View root) {
        super(root);
        // findViewById returns null when no view under root has the id, so a field is null if the
        // inflated layout lacks its id.
        telephoneLayout = root.findViewById(R.id.telephoneLayout);
        telephoneEditText = root.findViewById(R.id.telephoneEditText);
        appointmentLayout = root.findViewById(R.id.appointmentLayout);
        appointmentEditText = root.findViewById(R.id.appointmentEditText);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
