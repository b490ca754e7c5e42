/*
 * Exercises the campus repositories end to end. Each test feeds JSON to StandInServer through
 * serve(), builds a repository, and reads its LiveData through data, result and succeeds, which
 * pump the main looper via await. Some tests then edit server.data() to tell cached answers from
 * fresh requests. asked() confirms requests whose results nobody observes. State carries through
 * the shared SharedPreferencesLocalStorage singleton. SessionCache and AppDataStore are cleared
 * before each test, so no earlier test's cache answers a first load.
 */
package app.repository;

import static app.repository.StudentDataJobsTest.event;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.session.SessionCache;
import app.storage.AppDataStore;
import app.storage.SharedPreferencesLocalStorage;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.velsazo.mijnstucommapp.models.check_in.Space;
import com.velsazo.mijnstucommapp.models.check_in.SpaceRegistration;
import com.velsazo.mijnstucommapp.models.messaging.StatusMessage;
import com.velsazo.mijnstucommapp.models.staffmembers.StaffMember;
import com.velsazo.mijnstucommapp.models.student_support.IssueRequestModel;
import com.velsazo.mijnstucommapp.models.studyprogress.StudyProgress;
import com.velsazo.mijnstucommapp.models.survey.Survey;
import com.velsazo.mijnstucommapp.models.survey.SurveyState;
import com.velsazo.mijnstucommapp.models.timetable.CalendarDisplayType;
import com.velsazo.mijnstucommapp.models.timetable.SearchResult;
import com.velsazo.mijnstucommapp.models.timetable.Subscription;
import com.velsazo.mijnstucommapp.models.timetable.TimetableEvent;
import com.velsazo.mijnstucommapp.models.timetable.TimetableOption;
import com.velsazo.mijnstucommapp.models.user.CardsResponse;
import com.velsazo.mijnstucommapp.models.whats_new.FeatureHighlight;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import network.NetworkResponse;
import org.joda.time.DateTime;
import org.junit.Test;
import resource.LoadState;
import util.PackageInfoUtils;

/** Data jobs 13-24 through their repositories, against the stand-in. */
public class CampusDataJobsTest extends StandInTest {
    /**
     * This singleton is shared with the repositories built below, so the test can seed and read
     * the dates and flags they store; prefs() opens the same file.
     */
    private final SharedPreferencesLocalStorage storage = SharedPreferencesLocalStorage.getInstance();

    @Test
    public void roomDetailsAndSearch() throws Exception {
        serve("{rooms:[{id:'r1',name:'Lab 1',capacity:20},{id:'r2',name:'Aula',capacity:200}]}");
        RoomAvailabilityRepository repository = new RoomAvailabilityRepository();
        assertEquals(200, data(repository.getRoomDetails("r2", false)).getCapacity());
        // The lower-case "lab" is expected to match "Lab 1" and not "Aula", so search goes by name
        // regardless of case; no id contains it.
        assertEquals(List.of("r1"), map(data(repository.searchRooms("lab")), r -> r.getId()));
    }

    @Test
    public void settingsWithTheirDefaults() {
        // Without serve(), these are the values SettingsRepository falls back on when nothing is
        // stored; news_download_images reads as empty.
        assertEquals("follow_system", SettingsRepository.getString("dark_mode_theme_type"));
        assertEquals("", SettingsRepository.getString("news_download_images"));
        SettingsRepository.putString("dark_mode_theme_type", "dark");
        assertEquals("dark", SettingsRepository.getString("dark_mode_theme_type"));
        assertTrue(SettingsRepository.getBoolean("news_notifications"));
        // putBoolean takes the value before the key, the reverse of putString.
        SettingsRepository.putBoolean(false, "news_notifications");
        assertFalse(SettingsRepository.getBoolean("news_notifications"));
    }

    @Test
    public void spaceRegisteredListedFoundAndDeleted() throws Exception {
        serve("{spaces:[{id:4,name:'Silent room'},{id:6,name:'Lab'}]}");
        // The version is set before the repository is built, because it is read once, at
        // construction (see NetworkRulesTest).
        prefs().edit().putString("api_version", "1.41.0").commit();
        SpaceRegistrationRepository repository = new SpaceRegistrationRepository(storage);
        // registerSpaceResult is observed for its outcome. registerSpace on the next line returns
        // nothing, so asked() waits for its POST instead.
        succeeds(repository.registerSpaceResult(new SpaceRegistration(0, new Space(4, null), null)));
        repository.registerSpace(new SpaceRegistration(0, new Space(6, null), null));
        asked("POST /spaces/6/registration");
        assertEquals(2, data(repository.getSpaceRegistrations(false)).size());
        // The id is taken from the end of the check-in URL: ".../6" finds space 6, which the
        // server names "Lab".
        assertEquals("Lab", data(repository.getSpaceRegistration("https://school.example/check-in/6")).getSpace().getName());
        succeeds(repository.deleteSpaceRegistration("https://school.example/check-in/4"));
        // Passing true forces a fresh list, so the deletion of space 4 shows and only 6 remains.
        assertEquals(List.of(6), map(data(repository.getSpaceRegistrations(true)), r -> r.getSpace().getId()));
    }

    @Test
    public void staffMembersContactsAndRefresh() throws Exception {
        serve("{staffMembers:[{id:1,name:'Jansen'}],staffContacts:[{id:2,name:'Visser'}]}");
        StaffRepository repository = new StaffRepository();
        assertEquals("Jansen", data(repository.getStaffMembers(false)).get(0).getName());
        assertEquals("Visser", data(repository.getStaffContacts(false)).get(0).getName());
        server.data().getAsJsonArray("staffMembers").add(JsonParser.parseString("{id:3,name:'Bakker'}"));
        repository.refreshStaff();
        // refreshStaff runs in the background. Polling the session cache under the GET key the
        // loads use shows when its answer, now two members, has landed.
        await(() -> SessionCache.getInstance().<List<StaffMember>>get("GET " + base + "staff/members").getData().size() == 2 ? true : null);
        assertEquals("Bakker", data(repository.getStaffMembers(false)).get(1).getName());
    }

    @Test
    public void statusMessageAfterCooldownOnlyWhenActiveAndScheduled() throws Exception {
        DateTime now = DateTime.now();
        // Message 1 ends in two days and is active; message 2 ended a day ago.
        serve("{statusMessages:[{id:1,title:'Maintenance',endDate:'" + now.plusDays(2) + "'},{id:2,title:'Over',endDate:'" + now.minusDays(1) + "'}]}");
        StatusMessageRepository repository = new StatusMessageRepository(storage);
        AtomicReference<StatusMessage> inactive = new AtomicReference<>();
        // Message 2 is requested (asked confirms the GET) but is never handed to the callback, as
        // the last assertion checks.
        repository.checkStatusMessage(2, inactive::set);
        asked("GET /status-messages/2");
        AtomicReference<StatusMessage> shown = new AtomicReference<>();
        repository.checkStatusMessage(1, shown::set);
        assertEquals("Maintenance", await(shown::get).getTitle());
        Date tenMinutesAgo = new Date(System.currentTimeMillis() - 600_000);
        storage.setStatusMessageLastRequestDate(tenMinutesAgo, 1);
        repository.checkStatusMessage(1, shown::set); // within the hour's cooldown: no request
        // The stored date is unchanged, so that check recorded no new request time.
        assertEquals(tenMinutesAgo, storage.getStatusMessageLastRequestDate(1));
        DateTime end = now.plusMinutes(30);
        // Scheduling a message that ends in 30 minutes stores that end, in epoch millis, as the
        // next request date.
        repository.scheduleStatusMessage(new StatusMessage(1, "Soon over", null, end.toString()), 1);
        assertEquals(end.getMillis(), storage.getStatusMessageNextRequestDate(1).getTime());
        storage.setStatusMessageNextRequestDate(new Date(System.currentTimeMillis() + 300_000), 1);
        // Cleared, so the await below passes only on a new delivery.
        shown.set(null);
        repository.checkStatusMessage(1, shown::set); // 10 minutes since, 5 minutes left: elapsed
        assertEquals("Maintenance", await(shown::get).getTitle());
        // After that delivery the next request date is reset to epoch 0.
        assertEquals(0, storage.getStatusMessageNextRequestDate(1).getTime());
        assertNull(inactive.get());
    }

    @Test
    public void studentCardPublishedOnceBothLoadsAnswered() throws Exception {
        // One server answer carries both parts the repository joins: the student card and the
        // library cards.
        serve("{studentCard:{studentNumber:'123456',name:'Alex'},libraryCards:{cardNumbers:['LIB-42']}}");
        List<LoadState<CardsResponse>> states = new ArrayList<>();
        Observer<LoadState<CardsResponse>> observer = states::add;
        // The repository is a singleton; the later getCards(true) is expected to publish into this
        // same LiveData, which the observer keeps watching.
        LiveData<LoadState<CardsResponse>> cards = StudentCardRepository.getInstance().getCards(false);
        cards.observeForever(observer);
        CardsResponse both = published(states);
        assertEquals("123456", both.getStudentCard().getStudentNumber());
        assertEquals(List.of("LIB-42"), both.getLibraryCards().getCardNumbers());
        assertFalse(both.getLibraryCardHasNetworkError());
        // Removing libraryCards makes that half of the join fail while the card still loads.
        server.data().remove("libraryCards");
        states.clear();
        StudentCardRepository.getInstance().getCards(true);
        CardsResponse withoutLibrary = published(states);
        // The failure is flagged on the response instead of failing it; the student card is still
        // there.
        assertTrue(withoutLibrary.getLibraryCardHasNetworkError());
        assertEquals("Alex", withoutLibrary.getStudentCard().getName());
        cards.removeObserver(observer);
    }

    /** The SUCCESS data of a joined load: LOADING, SUCCESS, then DONE. */
    private static CardsResponse published(List<LoadState<CardsResponse>> states) throws InterruptedException {
        // Waits until DONE, the last of the three states, has arrived before checking the
        // sequence.
        await(() -> !states.isEmpty() && states.get(states.size() - 1).getState() == LoadState.State.DONE ? true : null);
        // A single SUCCESS means the joined result was published once, after both loads answered,
        // not once per load.
        assertEquals(List.of(LoadState.State.LOADING, LoadState.State.SUCCESS, LoadState.State.DONE), map(states, LoadState::getState));
        return states.get(1).getData();
    }

    @Test
    public void supportIssuesSubmittedWithAndWithoutAttachment() throws Exception {
        serve("{categories:[{id:1,name:'Wi-Fi'},{id:2,name:'Timetable'}],issues:[{id:1,title:'Old'}]}");
        StudentSupportRepository repository = new StudentSupportRepository();
        assertEquals(2, data(repository.getCategories(false)).size());
        AtomicReference<NetworkResponse<Void>> plain = new AtomicReference<>();
        // An empty attachment path submits without a file; the server stores the attachment as
        // JSON null.
        repository.submitIssue(new IssueRequestModel("No Wi-Fi", "Since Monday", "1", ""), plain::set);
        assertNull(await(plain::get).getError());
        // A real two-byte file, whose path is passed as the attachment.
        File shot = File.createTempFile("shot", ".png");
        Files.write(shot.toPath(), new byte[]{7, 8});
        AtomicReference<NetworkResponse<Void>> attached = new AtomicReference<>();
        repository.submitIssue(new IssueRequestModel("Wrong room", "B1.04", "2", shot.getPath()), attached::set);
        assertNull(await(attached::get).getError());
        // Passing true refreshes, so both new issues follow "Old" in submission order.
        assertEquals(List.of("Old", "No Wi-Fi", "Wrong room"), map(data(repository.getIssues(true)), i -> i.getTitle()));
        JsonArray stored = server.data().getAsJsonArray("issues");
        assertTrue(stored.get(1).getAsJsonObject().get("attachment").isJsonNull());
        // The server records the attachment by the file's name and keeps its content under
        // "files", keyed by that name.
        assertEquals(shot.getName(), stored.get(2).getAsJsonObject().get("attachment").getAsString());
        assertEquals("Bwg=", server.data().getAsJsonObject("files").get(shot.getName()).getAsString());
    }

    @Test
    public void studyProgressProgramAndDisclaimer() throws Exception {
        serve("{studyProgress:[{examProgram:'ICT-2026',obtainedCredits:45,courses:['Java','SQL']}],content:[{type:3,title:'Credits'},{type:4,title:'Hours'}]}");
        StudyProgressRepository repository = new StudyProgressRepository();
        StudyProgress progress = data(repository.getStudyProgress(false)).get(0);
        assertEquals(45, progress.getObtainedCredits());
        // The program is looked up from the progress entry and yields its course list.
        assertEquals(List.of("Java", "SQL"), data(repository.getStudyProgram(progress, false)).getCourses());
        // One content item comes back from two entries: the test expects the type 3 entry, which
        // is also the first.
        assertEquals("Credits", data(repository.getContent(false)).getTitle());
    }

    @Test
    public void subscriptionsSearchedAddedChangedRemovedAndPreferences() throws Exception {
        serve("{timetables:[{id:'c1',name:'ICT1A',type:'class',options:[{id:'o1',name:'Java'},{id:'o2',name:'SQL'}]},"
                + "{id:'c2',name:'ICT2A',type:'class'},{id:'t1',name:'Jansen',type:'teacher'}],subscriptions:[]}");
        SubscriptionRepository repository = new SubscriptionRepository(storage);
        assertTrue(data(repository.getSubscriptionList()).isEmpty());
        // "1a" matches ICT1A regardless of case. ICT2A does not match, and the teacher is left out
        // by type.
        List<SearchResult> found = data(repository.searchTimetables("class", "1a", 10));
        assertEquals(List.of("c1"), map(found, SearchResult::getId));
        assertEquals(List.of("t1"), map(data(repository.getWizardItems("teacher")), i -> i.getId()));
        List<TimetableOption> options = data(repository.getTimetableOptions("c1"));
        // Subscribing with only option o1 enables just that one of c1's two options.
        succeeds(repository.addTimetable(found.get(0), List.of(options.get(0))));
        Subscription parent = data(repository.getSubscriptionList()).get(0);
        assertEquals(List.of("o1"), map(parent.getEnabledTimetableOptions(), TimetableOption::getId));
        // Enabling o2 and then disabling o1 leaves [o2]; each call takes the option as a
        // Subscription plus its parent.
        succeeds(repository.updateTimetableOptions(new Subscription("o2", "SQL", null), parent, true));
        succeeds(repository.setSubscriptionEnabled(new Subscription("o1", "Java", null), parent, false));
        assertEquals(List.of("o2"), map(data(repository.getSubscriptionList()).get(0).getEnabledTimetableOptions(), TimetableOption::getId));
        AtomicReference<NetworkResponse<Void>> removed = new AtomicReference<>();
        repository.removeTimetable(parent, removed::set);
        assertNull(await(removed::get).getError());
        assertTrue(server.data().getAsJsonArray("subscriptions").isEmpty());
        repository.setCompletedSetup(true);
        repository.setDisplayType(CalendarDisplayType.WEEK);
        // A null display type is ignored: the stored WEEK survives, as checked below.
        repository.setDisplayType(null);
        repository.setSelectedTimetable(5);
        assertTrue(repository.hasCompletedSetup());
        assertEquals(CalendarDisplayType.WEEK, repository.getDisplayType());
        assertFalse(repository.isDifferentTimetable(5));
        repository.refreshSubscriptions();
        // Refreshing subscriptions requests the timetable events, here with empty start and end
        // parameters.
        asked("GET /timetable/events?start=&end=");
    }

    @Test
    public void surveyFetchedWhenNoneStoredSyncedAndStates() throws Exception {
        DateTime now = DateTime.now();
        // Both surveys share an open window: started a day ago, ending in five days.
        String dates = ",startDate:'" + now.minusDays(1) + "',endDate:'" + now.plusDays(5) + "'}";
        serve("{surveys:[{id:'s1'" + dates + "]}");
        SurveyRepository repository = new SurveyRepository(storage, new SurveyDataRepository());
        // The companion's helpers read the surveys that the repository stored.
        SurveyRepository.Companion surveys = SurveyRepository.companion;
        AtomicReference<Survey> open = new AtomicReference<>();
        repository.findOpenSurvey(open::set);
        assertEquals("s1", await(open::get).getId());
        assertTrue(surveys.hasActiveSurveys());
        assertEquals("s1", surveys.getAvailableSurveyId().get());
        Survey first = surveys.findSurveyById("s1").get();
        assertEquals("s1", new SurveyMapper(SurveyIdAccessor.INSTANCE).apply(first));
        surveys.setSurveyState(first, SurveyState.COMPLETED);
        assertFalse(surveys.getAvailableSurveyId().isPresent());
        server.data().getAsJsonArray("surveys").add(JsonParser.parseString("{id:'s2'" + dates));
        AtomicReference<Survey> next = new AtomicReference<>();
        // With s2 added on the server, the next lookup returns s2, while s1 keeps its COMPLETED
        // state through the sync.
        repository.findOpenSurvey(next::set);
        assertEquals("s2", await(next::get).getId());
        assertEquals(SurveyState.COMPLETED, surveys.findSurveyById("s1").get().getState());
        repository.resetSurveyState();
        // The reset empties the stored surveys and writes buddy_id as -1; the 0 default passed to
        // getInt shows the key was written.
        assertTrue(AppDataStore.getInstance().getSurveys().isEmpty());
        assertEquals(-1, prefs().getInt("buddy_id", 0));
    }

    @Test
    public void timetableSubscriptionsDaysWeekPreferencesAndRefresh() throws Exception {
        DateTime day = new DateTime(2026, 3, 4, 12, 0); // block: Monday 16 February to Sunday 15 March
        // The events straddle the block: a and d fall on one day, b on the block's last day, and c
        // on the day after it.
        serve("{subscriptions:[{id:'c1',name:'ICT1A'}],timetable:[" + event("a", new DateTime(2026, 2, 17, 9, 0)) + ","
                + event("b", new DateTime(2026, 3, 15, 10, 0)) + "," + event("c", new DateTime(2026, 3, 16, 9, 0)) + ","
                + event("d", new DateTime(2026, 2, 17, 8, 0)) + "]}");
        TimetableRepository repository = new TimetableRepository(storage);
        assertEquals("ICT1A", data(repository.getSubscriptions()).get(0).getName());
        Map<String, List<TimetableEvent>> days = data(repository.getEventsByDay(day, false));
        // There are 28 keys, four weeks of seven days, though only two days hold events: every day
        // of the block gets an entry.
        assertEquals(28, days.size());
        // Within a day, events are ordered by start: d at 8:00 comes before a at 9:00, though a
        // was served first.
        assertEquals(List.of("d", "a"), map(days.get("2026-02-17"), TimetableEvent::getId));
        List<TimetableEvent> block = data(repository.getEventsForWeek(day, false));
        // The week call returns the whole block's events, so c, falling the day after, is
        // excluded.
        assertEquals(List.of("d", "a", "b"), map(block, TimetableEvent::getId));
        assertEquals(days, repository.groupEventsByDay(block, day));
        repository.setSelectedTimetable(3);
        repository.setDisplayType(CalendarDisplayType.DAY);
        assertFalse(repository.isDifferentFromStored(3));
        assertEquals(CalendarDisplayType.DAY, repository.getDisplayType());
        assertFalse(repository.hasCompletedSetup());
        repository.isThrottled(day); // skipped: a new repository
        repository.isThrottled(day);
        // By the third check of the same day, throttling is on.
        assertTrue(repository.isThrottled(day));
        repository.refreshTimetable();
        // refreshTimetable clears the throttle and requests the events, which asked confirms.
        assertFalse(repository.isThrottled(day));
        asked("GET /timetable/events?start=&end=");
    }

    @Test
    public void whatsNewShowsUnseenFeaturesNoNewerThanTheApp() throws Exception {
        // Of three features, 1.0.0 and 0.9.0 are expected to be at or below the app's version and
        // 1.2.0 above it.
        serve("{features:[{id:1,appVersion:'1.0.0'},{id:2,appVersion:'0.9.0'},{id:3,appVersion:'1.2.0'}]}");
        WhatsNewRepository repository = new WhatsNewRepository(storage, new PackageInfoUtils());
        assertTrue(repository.shouldShowWhatsNew());
        repository.markAsSeen(Set.of("2"));
        assertFalse(repository.shouldShowWhatsNew());
        AtomicReference<List<FeatureHighlight>> shown = new AtomicReference<>();
        repository.fetchNewFeatures(shown::set);
        // Only feature 1 remains: 2 was marked seen and 3 is newer than the app.
        assertEquals(List.of(1), map(await(shown::get), FeatureHighlight::getId));
    }
}
