/*
 * Drives the contact-me screen as a user would, against a StandInServer that knows only vacancy 7.
 * Before each test, the server is started and its port is written into api_base_url, the
 * ServiceLocator is reset, and only then does a test open the activity. The helpers pick dropdown
 * items, type into fields and tick consent, each idling the main looper. The tests then check
 * which sections show, field errors and whether Send is enabled. For a send, they check the
 * activity result and the requests the server recorded under contactRequests.
 */
package com.velsazo.mijnstucommapp.ui.screens.jobs.contact_me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.google.gson.JsonArray;
import com.velsazo.mijnstucommapp.models.jobs.contact_me.ContactRequestResult;
import com.velsazo.mijnstucommapp.models.jobs.vacancy.ContactOption;
import com.velsazo.mijnstucommapp.models.jobs.vacancy.Vacancy;
import com.velsazo.startcollege.R;
import com.velsazo.startcollege.databinding.JobsDetailContactMeActivityBinding;

import java.util.Arrays;

import locator.ServiceLocator;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** The contact-me screen as a user runs it, against the stand-in server that knows vacancy 7. */
@RunWith(RobolectricTestRunner.class)
public class JobsContactMeActivityTest {
    /**
     * A fresh server for every test: started in startServer, stopped in stopServer.
     */
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer("{vacancies: [{id: 7, name: 'Barista'}]}", 0);
        // start() returns the port used in the base URL; commit() stores it synchronously before
        // the locator reset.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("api_base_url", "http://127.0.0.1:" + server.start() + "/").commit();
        // Reset before any activity of the test is built, which happens inside each test method.
        ServiceLocator.reset();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private JsonArray contactRequests() {
        // Before the first request the server data has no contactRequests key, so an empty array
        // lets size checks read 0.
        return server.data().has("contactRequests") ? server.data().getAsJsonArray("contactRequests") : new JsonArray();
    }

    /**
     * The vacancy is passed under "vacancyKey"; its id decides whether the server knows it (7) or
     * not (99, in anUnknownVacancyGivesError).
     */
    private static JobsContactMeActivity open(int vacancyId) {
        Vacancy vacancy = new Vacancy(vacancyId, "Barista", Arrays.asList(new ContactOption(1, "WhatsApp"),
                new ContactOption(2, "Telephone"), new ContactOption(3, "E-mail"), new ContactOption(4, "Letter")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobsContactMeActivity.class)
                .putExtra("vacancyKey", vacancy);
        return Robolectric.buildActivity(JobsContactMeActivity.class, intent).setup().get();
    }

    /** Picks the dropdown item as the user does: its text goes into the field. */
    private static void pick(AutoCompleteTextView dropdown, int position) {
        // The false filter argument sets the text without filtering the dropdown or popping it up;
        // idling then runs whatever the text change posted.
        dropdown.setText(dropdown.getAdapter().getItem(position).toString(), false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Focuses the field, types the text (or picks the dropdown item) and leaves the field. */
    private static void fill(TextView field, Object textOrPosition) {
        // Gaining and then losing focus imitates a user tabbing through the field; the error
        // assertions in the tests are taken after the focus is gone.
        field.requestFocus();
        // An Integer means a dropdown position and needs an AutoCompleteTextView; anything else is
        // cast to String.
        if (textOrPosition instanceof Integer) {
            pick((AutoCompleteTextView) field, (Integer) textOrPosition);
        } else {
            field.setText((String) textOrPosition);
        }
        field.clearFocus();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void checkConsent(JobsDetailContactMeActivityBinding binding) {
        // performClick toggles the box, so a second call would uncheck it.
        binding.consentCheckBox.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ContactRequestResult sendAndWait(JobsContactMeActivity activity) throws InterruptedException {
        // performClick returns true only when a click listener handled it.
        assertTrue(activity.getBinding().sendButton.performClick());
        // Polls up to 250 times, idling and sleeping 20 ms each, for about 5 s of real time while
        // the request runs.
        for (int i = 0; i < 250 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(activity.isFinishing());
        // Both SUCCESS and ERROR outcomes are expected with RESULT_OK; the outcome itself travels
        // in the contactRequestResult extra.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return (ContactRequestResult) shadowOf(activity).getResultIntent().getSerializableExtra("contactRequestResult");
    }

    @Test
    public void telephoneContactIsSentWithItsAppointmentPreference() throws Exception {
        JobsContactMeActivity activity = open(7);
        JobsDetailContactMeActivityBinding binding = activity.getBinding();
        AutoCompleteTextView options = binding.contactOptionEditText;
        // The vacancy carries four options, but the screen offers three of them.
        assertEquals(3, options.getAdapter().getCount());
        assertFalse(binding.sendButton.isEnabled());

        // Position 1 is the telephone choice, which shows only the phone-and-appointment section.
        pick(options, 1);
        assertEquals(View.VISIBLE, binding.phoneAppointmentSection.getRoot().getVisibility());
        assertEquals(View.GONE, binding.emailSection.getRoot().getVisibility());
        assertEquals(View.GONE, binding.whatsAppSection.getRoot().getVisibility());

        fill(binding.phoneAppointmentSection.telephoneEditText, "0612345678");
        // Appointment position 1 is sent as "AFTERNOON" in the recorded request.
        fill(binding.phoneAppointmentSection.appointmentEditText, 1);
        assertNull(binding.phoneAppointmentSection.telephoneLayout.getError());
        checkConsent(binding);
        assertTrue(binding.sendButton.isEnabled());

        assertEquals(ContactRequestResult.SUCCESS, sendAndWait(activity));
        assertEquals(1, contactRequests().size());
        // Compared as a whole string, so key order and types matter: the option id is sent as the
        // string "2", the vacancy id as the number 7.
        assertEquals("{\"contactOptionId\":\"2\",\"contact\":\"0612345678\",\"appointmentPreference\":\"AFTERNOON\",\"vacancyId\":7,\"id\":1}",
                contactRequests().get(0).toString());
    }

    @Test
    public void anInvalidEmailShowsItsErrorAndKeepsSendOff() {
        JobsContactMeActivity activity = open(7);
        JobsDetailContactMeActivityBinding binding = activity.getBinding();
        pick(binding.contactOptionEditText, 2);
        assertEquals(View.VISIBLE, binding.emailSection.getRoot().getVisibility());

        fill(binding.emailSection.emailEditText, "jan@school");
        checkConsent(binding);
        assertEquals(activity.getString(R.string.buddy_profile_email_invalid), binding.emailSection.emailLayout.getError().toString());
        // Send stays off despite the ticked consent while the email field carries an error.
        assertFalse(binding.sendButton.isEnabled());

        fill(binding.emailSection.emailEditText, "jan@school.nl");
        assertNull(binding.emailSection.emailLayout.getError());
        assertTrue(binding.sendButton.isEnabled());

        // the telephone option also needs an appointment preference
        pick(binding.contactOptionEditText, 1);
        assertFalse(binding.sendButton.isEnabled());
    }

    @Test
    public void anUnknownVacancyGivesError() throws Exception {
        // Vacancy 99 is absent from the server's seed data.
        JobsContactMeActivity activity = open(99);
        JobsDetailContactMeActivityBinding binding = activity.getBinding();
        // Position 0 is the WhatsApp choice, which shows the WhatsApp field.
        pick(binding.contactOptionEditText, 0);
        fill(binding.whatsAppSection.whatsAppEditText, "+31612345678");
        checkConsent(binding);

        assertEquals(ContactRequestResult.ERROR, sendAndWait(activity));
        // A failed send records nothing on the server.
        assertEquals(0, contactRequests().size());
    }

    @Test
    public void theTelephoneOptionNeedsAnAppointmentPreference() {
        JobsContactMeActivity activity = open(7);
        JobsDetailContactMeActivityBinding binding = activity.getBinding();
        pick(binding.contactOptionEditText, 1);
        fill(binding.phoneAppointmentSection.telephoneEditText, "0612345678");
        checkConsent(binding);
        assertFalse(binding.sendButton.isEnabled());

        // Position 2 is a valid appointment choice, so its error clears and Send turns on.
        fill(binding.phoneAppointmentSection.appointmentEditText, 2);
        assertNull(binding.phoneAppointmentSection.appointmentLayout.getError());
        assertTrue(binding.sendButton.isEnabled());

        // Clearing the field raises the required error.
        fill(binding.phoneAppointmentSection.appointmentEditText, "");
        assertEquals(activity.getString(R.string.talent_detail_contact_appointment_preference_required),
                binding.phoneAppointmentSection.appointmentLayout.getError().toString());
        assertFalse(binding.sendButton.isEnabled());
        // Free text that matches no dropdown item also keeps Send off.
        fill(binding.phoneAppointmentSection.appointmentEditText, "Whenever");
        assertFalse(binding.sendButton.isEnabled());
    }
}
