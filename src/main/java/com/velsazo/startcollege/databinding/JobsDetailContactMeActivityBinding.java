/*
 * A hand-written view binding. The constructor finds each view by id, wraps the three included
 * sections in their own bindings, and forwards dropdown text changes and send clicks to the view
 * model; this input reaches the view model only after setVariable or setViewModel has supplied
 * one. executeBindings works the other way. It reads sendEnabled and the selected-option flow as
 * LiveData, caches them per view model instance and passes them to observe. It then copies their
 * current values onto the send button and the sections' visibility. Without a view model it
 * returns early and changes no view.
 */
package com.velsazo.startcollege.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputLayout;
import com.velsazo.mijnstucommapp.models.jobs.contact_me.ContactOptions;
import com.velsazo.mijnstucommapp.ui.screens.jobs.contact_me.JobsContactMeViewModel;
import com.velsazo.startcollege.BR;
import com.velsazo.startcollege.R;

/**
 * The binding of jobs_detail_contact_me_activity. Choosing a contact option in its dropdown goes to
 * viewModel.onContactOptionSelected and shows only that option's section; the send button is
 * enabled by viewModel.sendEnabled and sends through viewModel.sendContactInfo.
 */
public class JobsDetailContactMeActivityBinding extends ViewDataBinding {
    public final NestedScrollView nsvwthTalentDetailNestedScrollview;
    public final TextInputLayout contactOptionLayout;
    public final AutoCompleteTextView contactOptionEditText;
    public final JobsDetailContactMePhoneAppointmentSectionBinding phoneAppointmentSection;
    public final JobsDetailContactMeWhatsAppSectionBinding whatsAppSection;
    public final JobsDetailContactMeEmailSectionBinding emailSection;
    public final CheckBox consentCheckBox;
    public final Button sendButton;

    private JobsContactMeViewModel mViewModel;
    // Read once per view model: getSendEnabled() makes a new LiveData on every call.
    private JobsContactMeViewModel mBoundViewModel;
    private LiveData<Boolean> mViewModelSendEnabled;
    private LiveData<ContactOptions> mViewModelSelectedOption;

    public JobsDetailContactMeActivityBinding(View root) {
        super(root);
        nsvwthTalentDetailNestedScrollview = root.findViewById(R.id.nsvwthTalentDetailNestedScrollview);
        contactOptionLayout = root.findViewById(R.id.contactOptionLayout);
        contactOptionEditText = root.findViewById(R.id.contactOptionEditText);
        phoneAppointmentSection = new JobsDetailContactMePhoneAppointmentSectionBinding(root.findViewById(R.id.phoneAppointmentSection));
        whatsAppSection = new JobsDetailContactMeWhatsAppSectionBinding(root.findViewById(R.id.whatsAppSection));
        emailSection = new JobsDetailContactMeEmailSectionBinding(root.findViewById(R.id.emailSection));
        consentCheckBox = root.findViewById(R.id.consentCheckBox);
        sendButton = root.findViewById(R.id.sendButton);

        contactOptionEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Runs on each text change, whether typed or picked, and passes the raw text; matching
            // that text to an option is left to the view model.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Changes made before a view model is set are dropped, not replayed later.
                if (mViewModel != null) {
                    mViewModel.onContactOptionSelected(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Clicks arrive only while the button is enabled, and executeBindings ties that state to
        // sendEnabled.
        sendButton.setOnClickListener(v -> {
            if (mViewModel != null) {
                mViewModel.sendContactInfo();
            }
        });
    }

    public JobsContactMeViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(JobsContactMeViewModel viewModel) {
        // Only stores the reference; the views reflect it at the next executeBindings pass.
        mViewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == BR.viewModel) {
            // A value of another type fails here with a ClassCastException; any other id returns
            // false.
            setViewModel((JobsContactMeViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        JobsContactMeViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        // This is an identity check. asLiveData also wraps the flow in a new LiveData on each
        // call, so both LiveData objects are rebuilt only for a different view model instance and
        // are reused across passes.
        if (viewModel != mBoundViewModel) {
            mBoundViewModel = viewModel;
            mViewModelSendEnabled = viewModel.getSendEnabled();
            mViewModelSelectedOption = FlowLiveDataConversions.asLiveData(viewModel.getSelectedOption());
        }
        observe(mViewModelSendEnabled);
        observe(mViewModelSelectedOption);

        // Only an explicit true enables sending; null, which includes having no value yet,
        // disables it.
        sendButton.setEnabled(Boolean.TRUE.equals(mViewModelSendEnabled.getValue()));
        // The value is null until the flow has emitted, and null hides all three sections, as
        // NO_CONTACT_OPTION_SELECTED does. EMAIL, for example, shows only emailSection.
        ContactOptions option = mViewModelSelectedOption.getValue();
        phoneAppointmentSection.getRoot().setVisibility(option == ContactOptions.TELEPHONE ? View.VISIBLE : View.GONE);
        whatsAppSection.getRoot().setVisibility(option == ContactOptions.WHATS_APP ? View.VISIBLE : View.GONE);
        emailSection.getRoot().setVisibility(option == ContactOptions.EMAIL ? View.VISIBLE : View.GONE);
    }
}
