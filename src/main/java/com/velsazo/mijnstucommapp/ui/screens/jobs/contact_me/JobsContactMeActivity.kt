/*
 * Runs the contact-me form for one vacancy. It reads the vacancy from the launching intent, passes
 * it to JobsContactMeViewModel, and fills both dropdowns from that view model. Each text input is
 * validated when it loses focus: the error is shown on its layout and the field goes to
 * updateContactInfo, which builds the contact info the view model checks before sending. The
 * screen stays open until the view model's result moves off NOT_SEND, then returns that result to
 * the caller with RESULT_OK.
 */
package com.velsazo.mijnstucommapp.ui.screens.jobs.contact_me

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import app.ui.common.collectOnLifecycle
import utils.UiUtils
import com.google.android.material.textfield.TextInputEditText
import com.velsazo.mijnstucommapp.models.fields.Fields
import com.velsazo.mijnstucommapp.models.fields.ValidField
import com.velsazo.mijnstucommapp.models.jobs.contact_me.ContactRequestResult
import com.velsazo.mijnstucommapp.models.jobs.vacancy.Vacancy
import com.velsazo.startcollege.R
import com.velsazo.startcollege.databinding.JobsDetailContactMeActivityBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class JobsContactMeActivity : ViewModelActivity<JobsDetailContactMeActivityBinding, JobsContactMeViewModel>() {
    override val layoutResId: Int
        get() = R.layout.jobs_detail_contact_me_activity

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast target is non-nullable, so launching without a Vacancy under this key throws
        // here.
        val vacancy = intent.extras?.get("vacancyKey") as Vacancy
        // This must happen before any option is picked, because the view model matches picked
        // names against this stored vacancy.
        viewModel.setVacancy(vacancy)

        // The view model keeps only options with ids 1 to 3, and gives an empty list for a vacancy
        // without options.
        val contactOptions = ArrayAdapter(
            this,
            R.layout.dropdown_list_item,
            viewModel.getContactOptionNames(vacancy)
        )
        (binding.contactOptionLayout.editText as? AutoCompleteTextView)?.setAdapter(contactOptions)

        val appointmentOptions = ArrayAdapter(
            this,
            R.layout.dropdown_list_item,
            viewModel.getAppointmentPreferences()
        )
        (binding.phoneAppointmentSection.appointmentLayout.editText as? AutoCompleteTextView)?.setAdapter(appointmentOptions)

        val view = binding.nsvwthTalentDetailNestedScrollview
        UiUtils.applyTransparentHeader(view, this)

        setupFocusListeners()
        observeRequestResult()
    }

    /**
     * Hands the result back as a Serializable or Parcelable extra and closes the screen, so the
     * caller gets the outcome in its activity result.
     */
    private fun finishWithResult(result: ContactRequestResult) {
        val intent = Intent().apply {
            putExtra("contactRequestResult", result)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun setupFocusListeners() {
        // Validation runs only when focus leaves a field, never on each keystroke; a null text
        // skips both the error update and the view model update.
        binding.phoneAppointmentSection.telephoneEditText.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                (view as TextInputEditText).text?.let {
                    val validField = ValidField(
                        text = it,
                        requiredErrorId = R.string.talent_detail_contact_telephone_required,
                        invalidErrorId = R.string.talent_detail_contact_telephone_invalid,
                        field = Fields.PHONE_NUMBER
                    )

                    // validate gives a string resource id or null, so a valid value clears any
                    // earlier error on the layout.
                    binding.phoneAppointmentSection.telephoneLayout.error = resolveErrorMessage(validField.validate())
                    viewModel.updateContactInfo(validField)
                }
            }
        }

        // No invalidErrorId is passed here, so only the required check can fail for the
        // appointment choice.
        binding.phoneAppointmentSection.appointmentEditText.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                (view as AutoCompleteTextView).text?.let {
                    val validField = ValidField(
                        text = it,
                        requiredErrorId = R.string.talent_detail_contact_appointment_preference_required,
                        field = Fields.APPOINTMENT_PREFERENCE
                    )

                    binding.phoneAppointmentSection.appointmentLayout.error = resolveErrorMessage(validField.validate())
                    viewModel.updateContactInfo(validField)
                }
            }
        }

        // WhatsApp also uses Fields.PHONE_NUMBER, so it writes the same contact slot as the
        // telephone field, and the field that lost focus last wins.
        binding.whatsAppSection.whatsAppEditText.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                (view as TextInputEditText).text?.let {
                    val validField = ValidField(
                        text = it,
                        requiredErrorId = R.string.talent_detail_contact_telephone_required,
                        invalidErrorId = R.string.talent_detail_contact_telephone_invalid,
                        field = Fields.PHONE_NUMBER
                    )

                    binding.whatsAppSection.whatsAppLayout.error = resolveErrorMessage(validField.validate())
                    viewModel.updateContactInfo(validField)
                }
            }
        }

        // In the view model the email value is trimmed before it is stored, unlike phone numbers.
        binding.emailSection.emailEditText.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                (view as TextInputEditText).text?.let {
                    val validField = ValidField(
                        text = it,
                        requiredErrorId = R.string.buddy_profile_email_required,
                        invalidErrorId = R.string.buddy_profile_email_invalid,
                        field = Fields.EMAIL
                    )

                    binding.emailSection.emailLayout.error = resolveErrorMessage(validField.validate())
                    viewModel.updateContactInfo(validField)
                }
            }
        }

        binding.consentCheckBox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setConsentChecked(isChecked)
            // Clearing focus fires each field's blur listener, so a value still being typed is
            // validated and stored before sending. Focus then moves to the checkbox so it does not
            // jump back into a field.
            binding.phoneAppointmentSection.telephoneEditText.clearFocus()
            binding.phoneAppointmentSection.appointmentLayout.clearFocus()
            binding.whatsAppSection.whatsAppLayout.clearFocus()
            binding.emailSection.emailLayout.clearFocus()
            binding.consentCheckBox.requestFocus()
        }
    }

    /**
     * Maps a possibly null resource id to its text; null stays null, which removes the error from
     * a layout.
     */
    private fun resolveErrorMessage(messageId: Int?) : String? {
        return messageId?.let { getString(it) }
    }

    private fun observeRequestResult() {
        // NOT_SEND is the flow's starting value, so the first emission is ignored and only a
        // SUCCESS or ERROR closes the screen.
        collectOnLifecycle(viewModel.result) { result ->
            if (result != ContactRequestResult.NOT_SEND) {
                finishWithResult(result)
            }
        }
    }
}
