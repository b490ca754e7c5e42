/*
 * Checks rules on locally stored surveys and on version strings with no server involved. store
 * places surveys in the AppDataStore singleton before each call, and the After hook clears it so
 * no test sees another's surveys. Dates are relative to now, so the windows stay open or closed
 * whenever the tests run.
 */
package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.storage.AppDataStore;
import app.util.VersionUtils;

import com.velsazo.mijnstucommapp.models.survey.Survey;
import com.velsazo.mijnstucommapp.models.survey.SurveyState;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Test;

/** Rules that need no server: survey sync and availability, version compare. */
public class SurveyAndVersionRulesTest {
    /**
     * Companion of SurveyRepository; its methods work on the surveys placed in AppDataStore.
     */
    private static final SurveyRepository.Companion surveys = SurveyRepository.companion;
    /**
     * PAST to YESTERDAY is a window that has closed; YESTERDAY to NEXT_WEEK is one that is open
     * now.
     */
    private static final String PAST = DateTime.now().minusDays(9).toString();
    private static final String YESTERDAY = DateTime.now().minusDays(1).toString();
    private static final String NEXT_WEEK = DateTime.now().plusDays(7).toString();

    /**
     * Only id, dates and state matter to these rules; the other fields are null.
     */
    private static Survey survey(String id, String start, String end, SurveyState state) {
        return new Survey(id, null, null, start, end, state);
    }

    private static void store(Survey... stored) {
        // Stored as a fresh mutable list, replacing whatever was stored before.
        AppDataStore.getInstance().setSurveys(new ArrayList<>(List.of(stored)));
    }

    @After
    public void clear() {
        AppDataStore.getInstance().clear();
    }

    @Test
    public void syncKeepsStoredSurveysAndTheirStateAndDropsOnesNoLongerSent() {
        store(survey("a", YESTERDAY, NEXT_WEEK, SurveyState.COMPLETED), survey("gone", YESTERDAY, NEXT_WEEK, SurveyState.OPEN));
        // Sent: a (OPEN) and b; stored: a (COMPLETED) and gone. The result keeps a's stored
        // COMPLETED state, adds b as sent and drops gone.
        List<Survey> synced = surveys.syncSurveys(new ArrayList<>(List.of(survey("a", YESTERDAY, NEXT_WEEK, SurveyState.OPEN), survey("b", YESTERDAY, NEXT_WEEK, SurveyState.OPEN))));
        assertEquals(List.of("a COMPLETED", "b OPEN"), synced.stream().map(s -> s.getId() + " " + s.getState()).collect(Collectors.toList()));
        // The synced list itself becomes the stored list.
        assertSame(synced, AppDataStore.getInstance().getSurveys());
    }

    @Test
    public void openIsAvailableWhateverItsDatesSkippedOnlyWithinThem() {
        store(survey("skipped-past", PAST, YESTERDAY, SurveyState.SKIPPED), survey("completed", YESTERDAY, NEXT_WEEK, SurveyState.COMPLETED));
        // A skipped survey whose window has closed and a completed one leave nothing available or
        // active.
        assertFalse(surveys.getAvailableSurveyId().isPresent());
        assertFalse(surveys.hasActiveSurveys());
        store(survey("open-past", PAST, YESTERDAY, SurveyState.OPEN));
        // An open survey is offered even after its end date, but it is not active since today lies
        // outside its window.
        assertEquals("open-past", surveys.getAvailableSurveyId().get());
        assertFalse(surveys.hasActiveSurveys());
        store(survey("skipped-now", YESTERDAY, NEXT_WEEK, SurveyState.SKIPPED));
        // A skipped survey inside its window is both available and active.
        assertEquals("skipped-now", surveys.getAvailableSurveyId().get());
        assertTrue(surveys.hasActiveSurveys());
    }

    @Test
    public void versionsCompareNumberByNumberAndEmptyIsBelowAll() {
        assertTrue(VersionUtils.isAtLeast("1.41.0", "1.41.0"));
        // Parts compare as numbers: 100 > 41, so 1.100 passes where a string compare would not; 2
        // beats the leading 1.
        assertTrue(VersionUtils.isAtLeast("1.100", "1.41.0"));
        assertTrue(VersionUtils.isAtLeast("2", "1.41.0"));
        assertFalse(VersionUtils.isAtLeast("1.40.9", "1.41.0"));
        // Empty and null versions count as below the minimum.
        assertFalse(VersionUtils.isAtLeast("", "1.41.0"));
        assertFalse(VersionUtils.isAtLeast(null, "1.41.0"));
    }
}
