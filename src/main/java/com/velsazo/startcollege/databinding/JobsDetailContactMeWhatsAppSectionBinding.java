/*
 * Holds the WhatsApp number field of a contact-me section and its TextInputLayout, found once
 * under the given root.
 */
package com.velsazo.startcollege.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velsazo.startcollege.R;

/**
 * The binding of jobs_detail_contact_me_whats_app_section (a section of the contact-me screen; no variables).
 */
public class JobsDetailContactMeWhatsAppSectionBinding extends ViewDataBinding {
    public final TextInputLayout whatsAppLayout;
    public final TextInputEditText whatsAppEditText;

    public JobsDetailContactMeWhatsAppSectionBinding(View root) {
        super(root);
        whatsAppLayout = root.findViewById(R.id.whatsAppLayout);
        whatsAppEditText = root.findViewById(R.id.whatsAppEditText);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // This layout has no variables, so every id is refused with false and executeBindings has
        // nothing to push to the views.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
