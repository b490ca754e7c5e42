/*
 * Holds the two views of the email section of the contact-me screen, found once under the given
 * root. The layout binds no variables, so there is nothing to set and nothing to run.
 */
package com.velsazo.startcollege.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velsazo.startcollege.R;

/**
 * The binding of jobs_detail_contact_me_email_section (a section of the contact-me screen; no variables).
 */
public class JobsDetailContactMeEmailSectionBinding extends ViewDataBinding {
    public final TextInputLayout emailLayout;
    public final TextInputEditText emailEditText;

    public JobsDetailContactMeEmailSectionBinding(View root) {
        super(root);
        emailLayout = root.findViewById(R.id.emailLayout);
        emailEditText = root.findViewById(R.id.emailEditText);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false tells data binding that no variable of this layout has the given id.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
