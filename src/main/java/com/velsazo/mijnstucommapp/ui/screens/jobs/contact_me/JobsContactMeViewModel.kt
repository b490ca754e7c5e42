/*
 * Holds the contact-me form state for one vacancy and sends it. Field values and dropdown choices
 * from the activity are merged into a single JobContactInfo LiveData. sendEnabled combines that
 * LiveData with the consent flag and uses the selected contact option to pick which completeness
 * rule applies. sendContactInfo sends the info through JobsRepository and maps the response stream
 * onto the progress flag and the result flow the activity watches. setVacancy has to come first,
 * because option lookup and sending both read the stored vacancy.
 */
package com.velsazo.mijnstucommapp.ui.screens.jobs.contact_me

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository.JobsRepository
import app.ui.common.BaseViewModel
import app.ui.common.LiveDataCombiner
import util.AppLogger
import app.util.ValidationUtils
import com.velsazo.mijnstucommapp.data.config.ConfigProviderTalent
import com.velsazo.mijnstucommapp.models.enums.Status
import com.velsazo.mijnstucommapp.models.fields.Fields
import com.velsazo.mijnstucommapp.models.fields.ValidField
import com.velsazo.mijnstucommapp.models.jobs.contact_me.ContactOptions
import com.velsazo.mijnstucommapp.models.jobs.contact_me.ContactPreference
import com.velsazo.mijnstucommapp.models.jobs.contact_me.ContactRequestResult
import com.velsazo.mijnstucommapp.models.jobs.contact_me.JobContactInfo
import com.velsazo.mijnstucommapp.models.jobs.vacancy.Vacancy
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
class JobsContactMeViewModel @Inject constructor(private val jobsRepository: JobsRepository) : BaseViewModel() {

    /**
     * Each update stores a copy rather than mutating, so every change emits a new value that
     * sendEnabled reacts to.
     */
    private val jobContactInfo = MutableLiveData(JobContactInfo())
    private val consentChecked = MutableLiveData(false)

    private val configProvider = ConfigProviderTalent()
    /**
     * The position of each entry must match ContactPreference's declaration order, because
     * findPreference maps by index.
     */
    private val appointmentPreferences = configProvider.appointmentPreferences

    val phoneNumber = MutableLiveData<String>()
    val whatsAppNumber = MutableLiveData<String>()
    val emailText = MutableLiveData<String>()

    private var vacancy: Vacancy? = null

    /**
     * Starts with no option, so the when below falls to false and sending stays disabled until a
     * contact option is picked.
     */
    private val _selectedOption = MutableStateFlow(ContactOptions.NO_CONTACT_OPTION_SELECTED)
    val selectedOption: StateFlow<ContactOptions> = _selectedOption

    private val _result = MutableStateFlow(ContactRequestResult.NOT_SEND)
    val result: StateFlow<ContactRequestResult> = _result

    // Sending needs a complete contact for the selected option and the given consent.
    val sendEnabled: LiveData<Boolean>
        get() = LiveDataCombiner.combineLatest(jobContactInfo, consentChecked) { info, consent ->
            if (info == null) return@combineLatest false

            // selectedOption is read but not combined, so the result only refreshes when the
            // contact info or consent changes. For example, "0612345678" has 10 characters and
            // passes, while "061234567" fails the length check.
            val contactComplete = when {
                selectedOption.value == ContactOptions.WHATS_APP ->
                    info.contact != null && info.contact!!.isNotBlank() && info.contact!!.length >= 10

                selectedOption.value == ContactOptions.TELEPHONE -> {
                    // Telephone also needs a picked appointment preference; findPreference turns
                    // unknown text into NO_PREFERENCE, which fails here.
                    info.contact != null && info.contact!!.isNotBlank() && info.contact!!.length >= 10 &&
                            info.appointmentPreference != ContactPreference.NO_PREFERENCE
                }

                selectedOption.value == ContactOptions.EMAIL ->
                    info.contact != null && info.contact!!.isNotBlank() &&
                            ValidationUtils.isValidEmail(info.contact!!)

                else -> false
            }

            // consent is compared to true because the combined value arrives as nullable.
            contactComplete && consent == true
        }

    fun setVacancy(vacancy: Vacancy) {
        this.vacancy = vacancy
    }

    /**
     * For options with ids 1, 2 and 4, only the names of 1 and 2 are listed; a null vacancy or
     * null option list gives an empty list.
     */
    fun getContactOptionNames(vacancy: Vacancy?): List<String> {
        return vacancy?.contactOptions?.filter {
            it.id in 1..3
        }?.map { it.name }
            ?: listOf()
    }

    fun getAppointmentPreferences(): List<String> {
        return appointmentPreferences
    }

    fun onContactOptionSelected(text: CharSequence?) {
        // Null or empty text is ignored, so clearing the dropdown keeps the previous option.
        if (text.isNullOrEmpty()) return

        val selected = findContactOption(text.toString())
        // Null when no vacancy is set, the name is not among its options, or its id has no
        // ContactOptions constant; the previous option is then kept.
        if (selected == null) {
            val errorMessage = TAG + "Unable to determine the contact option from name: $text. This should never happen. Inspection required!"
            AppLogger.logError(errorMessage, IllegalStateException(errorMessage))
            return
        }
        // The option is set first, so sendEnabled recomputes with it when the contact info changes.
        _selectedOption.value = selected
        this.jobContactInfo.value = jobContactInfo.value?.copy(contactOptionId = selected.id.toString())
    }

    /**
     * Names are compared ignoring case against the vacancy's options, and the matching id is then
     * looked up among the ContactOptions constants.
     */
    private fun findContactOption(name: String): ContactOptions? {
        val contactOptionId = vacancy?.contactOptions?.firstOrNull {
            it.name.equals(name, ignoreCase = true)
        }?.id
        return ContactOptions.values().find { it.id == contactOptionId }
    }

    fun updateContactInfo(validField: ValidField) {
        when (validField.field) {
            // Phone and email both write the single contact field, so the last updated value
            // replaces the other whatever option is selected.
            Fields.PHONE_NUMBER -> jobContactInfo.value = jobContactInfo.value?.copy(contact = validField.value)
            Fields.EMAIL -> jobContactInfo.value = jobContactInfo.value?.copy(contact = validField.value.trim())
            Fields.APPOINTMENT_PREFERENCE -> jobContactInfo.value = jobContactInfo.value?.copy(appointmentPreference = findPreference(validField.value))
            else -> return
        }
    }

    // Appointment preferences map to ContactPreference by position; any other text is no preference.
    private fun findPreference(preference: String): ContactPreference? {
        // For example, if the second configured text is picked, indexOf gives 1 and the second
        // ContactPreference constant is stored.
        return if (appointmentPreferences.contains(preference)) {
            val index = appointmentPreferences.indexOf(preference)
            ContactPreference.values()[index]
        } else {
            ContactPreference.NO_PREFERENCE
        }
    }

    fun sendContactInfo() {
        // Local copies let the null check smart-cast them for the coroutine below.
        val vacancy = vacancy
        val jobContactInfo = jobContactInfo.value

        if (vacancy == null || jobContactInfo == null) {
            val errorMessage = "${TAG}Vacancy: $vacancy or jobContactInfo: $jobContactInfo is null. This should never happen. Inspection required!"
            AppLogger.logError(errorMessage, IllegalStateException(errorMessage))
            return
        }

        viewModelScope.launch {
            jobsRepository.sendContactInfo(vacancy.id, jobContactInfo).collectLatest {
                // Progress is true only while the current emission is LOADING, so any other status
                // hides it.
                _progress.value = it.status === Status.LOADING

                // Only success or error change the result; other statuses leave it at NOT_SEND, so
                // the activity stays open.
                if (it.isSuccess()) {
                    _result.value = ContactRequestResult.SUCCESS
                }

                if (it.isError()) {
                    _result.value = ContactRequestResult.ERROR
                }
            }
        }
    }

    /**
     * Writing the flag makes sendEnabled recompute against the current contact info.
     */
    fun setConsentChecked(checked: Boolean) {
        consentChecked.value = checked
    }

}
