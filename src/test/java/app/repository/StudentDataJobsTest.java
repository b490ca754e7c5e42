/*
 * Exercises the student data repositories end to end against a local test server. Each test seeds
 * the server with a lenient JSON document through serve, calls repository methods, and checks the
 * unwrapped results with data, map and succeeds. Writes are verified either by reading the
 * server's document back through server.data() or by fetching again. Several tests clear
 * SessionCache between calls because a repeated GET can be answered from that cache, and the
 * prefetch tests use cached to check which request a prefetch stored.
 */
package app.repository;

import static app.repository.ExamRegistrationRepository.ExamRegistrationType.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.session.SessionCache;
import app.storage.SharedPreferencesLocalStorage;
import app.util.AppSettings;

import com.velsazo.mijnstucommapp.data.config.ConfigProviderDashboard;
import com.velsazo.mijnstucommapp.models.absence.AbsenceReport;
import com.velsazo.mijnstucommapp.models.buddy.Buddy;
import com.velsazo.mijnstucommapp.models.buddy.BuddyProfile;
import com.velsazo.mijnstucommapp.models.buddy.BuddyProfileRequest;
import com.velsazo.mijnstucommapp.models.enums.Status;
import com.velsazo.mijnstucommapp.models.event.Event;
import com.velsazo.mijnstucommapp.models.examregistration.ExamRegistration;
import com.velsazo.mijnstucommapp.models.examregistration.ExamRegistrationGroup;
import com.velsazo.mijnstucommapp.models.external.ExternalDevice;
import com.velsazo.mijnstucommapp.models.external.ExternalDeviceLoginDetails;
import com.velsazo.mijnstucommapp.models.news.News;
import com.velsazo.mijnstucommapp.models.results.Result;
import com.velsazo.mijnstucommapp.models.timetable.TimetableEvent;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlinx.coroutines.flow.Flow;
import network.NetworkResponse;
import org.joda.time.DateTime;
import org.junit.Test;
import resource.Resource;

/** Data jobs 1-12 through their repositories, against the stand-in. */
public class StudentDataJobsTest extends StandInTest {
    /**
     * Process-wide singleton handed to the repositories that keep local state, so a value stored
     * by one call is read back by later calls on the same repository.
     */
    private final SharedPreferencesLocalStorage storage = SharedPreferencesLocalStorage.getInstance();

    @Test
    public void absenceOfTodayAndAReportAdded() throws Exception {
        // Uses the UTC date so the first report counts as today's and the 2020 one does not; only
        // today's reports come back from getAbsenceReports.
        String today = LocalDate.now(ZoneOffset.UTC).toString();
        serve("{absence:[{id:1,date:'" + today + "',description:'Dentist'},{id:2,date:'2020-01-01',description:'Flu'}]}");
        AbsenceRepository repository = new AbsenceRepository();
        assertEquals(List.of("Dentist"), map(data(repository.getAbsenceReports()), AbsenceReport::getDescription));
        succeeds(repository.reportAbsence());
        // Drops cached responses so the second read goes to the server and sees the report just
        // added; index 1 is that new entry, after Dentist.
        SessionCache.getInstance().clear();
        List<AbsenceReport> reports = data(repository.getAbsenceReports());
        assertEquals(2, reports.size());
        assertEquals("Reported absent through the app", reports.get(1).getDescription());
    }

    @Test
    public void attendanceAndItsDisclaimer() throws Exception {
        serve("{attendance:{percentage:91.5,attendedHours:183,absentHours:17},content:[{type:3,title:'Study'},{type:4,title:'Attendance'}]}");
        AttendanceRepository repository = new AttendanceRepository();
        // The delta 0 makes the double compare exact: the 17 absent hours as served.
        assertEquals(17, data(repository.getAttendance(true)).getAbsentHours(), 0);
        // Of the two content entries, the attendance repository returns the type 4 one titled
        // Attendance, not the type 3 Study entry.
        assertEquals("Attendance", data(repository.getContent(false)).getTitle());
    }

    @Test
    public void buddiesMyBuddyRemovalDescriptionAndStoredState() throws Exception {
        // myBuddy names id 3, so the filled buddy info below is Sanne with her image URL.
        serve("{buddies:[{id:3,profile:{name:'Sanne',imageUrl:'sanne.jpg'}},{id:5,profile:{name:'Daan'}}],myBuddy:3}");
        BuddyRepository repository = new BuddyRepository(storage);
        assertEquals(2, data(repository.fetchBuddies(false)).size());
        Buddy mine = data(repository.fetchFilledBuddyInfo());
        repository.storeBuddy(mine);
        assertTrue(repository.isBuddyStored());
        assertEquals("sanne.jpg", repository.getStoredImageUrl());
        // Both ids passed in still include the stored buddy 3, so nothing is cleared and false
        // comes back.
        assertFalse(repository.clearMissingBuddy(List.of(3, 5)));
        succeeds(repository.setBuddyDescription(5, "Helps with maths"));
        succeeds(repository.removeBuddy(3));
        // After removal only buddy 5 remains on the server, now carrying the description set
        // above.
        assertEquals("[{\"id\":5,\"profile\":{\"name\":\"Daan\"},\"description\":\"Helps with maths\"}]", server.data().get("buddies").toString());
        // The list passed in no longer holds stored buddy 3, so the stored buddy is cleared and
        // true returned; the stored image URL survives this and only goes with clearBuddyData.
        assertTrue(repository.clearMissingBuddy(List.of(5)));
        assertFalse(repository.isBuddyStored());
        assertEquals("sanne.jpg", repository.getStoredImageUrl());
        repository.clearBuddyData();
        assertEquals("", repository.getStoredImageUrl());
    }

    @Test
    public void buddyProfileCreatedUpdatedAndReadByCallbackAndFlow() throws Exception {
        serve("{}");
        BuddyRepository repository = new BuddyRepository(storage);
        // A small temp file gives the upload real content; passing its path in the request makes
        // updateProfile send the file.
        File image = File.createTempFile("photo", ".jpg");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        AtomicReference<NetworkResponse<BuddyProfile>> created = new AtomicReference<>();
        // The first call, with the flag false, creates the profile; the result arrives through the
        // callback, so await waits for the AtomicReference to be set.
        repository.updateProfile(new BuddyProfileRequest("Alex", "alex@example.org", "0612345678", "ICT", "chess", "", null, image.getPath()), false, created::set);
        assertEquals(image.getName(), await(created::get).getData().getImageUrl());
        // The server keeps the uploaded content under the file name, which also became the
        // profile's imageUrl.
        assertEquals("AQID", server.data().getAsJsonObject("files").get(image.getName()).getAsString());
        AtomicReference<NetworkResponse<BuddyProfile>> updated = new AtomicReference<>();
        // This call passes the stored image name and no path, so no file is sent again; with the
        // flag true it updates the existing profile with the new hobby.
        repository.updateProfile(new BuddyProfileRequest("Alex", "alex@example.org", "0612345678", "ICT", "go", "", image.getName(), null), true, updated::set);
        assertEquals("go", await(updated::get).getData().getHobbies());
        AtomicReference<NetworkResponse<BuddyProfile>> read = new AtomicReference<>();
        repository.fetchBuddyProfile(read::set);
        assertEquals(image.getName(), await(read::get).getData().getImageUrl());
        // The flow is collected while the test goes on; it emits a LOADING state before the loaded
        // profile.
        @SuppressWarnings("unchecked")
        List<Resource<BuddyProfile>> states = Flows.collectAll((Flow<Resource<BuddyProfile>>) repository.fetchBuddyProfileFlow(null));
        // The lambda yields null until both states have arrived, which keeps await waiting.
        await(() -> states.size() == 2 ? true : null);
        assertEquals(Status.LOADING, states.get(0).status);
        assertEquals("go", states.get(1).getData().getHobbies());
    }

    @Test
    public void moduleConfigsConfigIdAndSession() throws Exception {
        // The top-level config is the default; configs lists alternatives fetched by id, 7
        // enabling buddy and 8 holding only news.
        serve("{config:{timetable:{name:'Timetable',enabled:true},buddy:{name:'Buddy',enabled:false}},"
                + "configs:[{id:7,modules:{buddy:{name:'Buddy',enabled:true}}},{id:8,modules:{news:{name:'News',enabled:true}}}]}");
        ConfigRepository repository = new ConfigRepository(storage);
        assertFalse(data(repository.getModuleConfigs()).get("buddy").getEnabled());
        assertTrue(data(repository.selectModuleConfig(7)).get("buddy").getEnabled());
        // Selecting a config also stores its id in AppSettings.
        assertEquals(7, AppSettings.INSTANCE.getConfigId());
        assertEquals(Set.of("news"), data(repository.selectModuleConfig(8)).keySet());
        assertTrue(data(repository.selectModuleConfig(7)).get("buddy").getEnabled());
        // Config 7 was selected twice but requested once: the second selection is answered without
        // a new GET.
        assertEquals(1, server.requests.stream().filter("GET /config?config_id=7"::equals).count());
        // An unknown id comes back as a result error carrying the HTTP 404 code.
        assertEquals(404, result(repository.selectModuleConfig(9)).getError().getCode());
        repository.clearStoredConfig();
        // Clearing resets the stored id to -1, and module configs fall back to the default, where
        // buddy is disabled.
        assertEquals(-1, AppSettings.INSTANCE.getConfigId());
        assertFalse(data(repository.getModuleConfigs()).get("buddy").getEnabled());
        assertTrue(repository.hasNoSession());
        assertFalse(repository.hasStoredToken());
        // The session and token checks read the session_id and token preference keys; commit
        // writes them before the next assertions run.
        prefs().edit().putString("session_id", "s1").putString("token", "t1").commit();
        assertFalse(repository.hasNoSession());
        assertTrue(repository.hasStoredToken());
        repository.clearSessionCache();
        // Cache entries are keyed by method and full URL; the default config read must be gone
        // after clearSessionCache.
        assertNull(SessionCache.getInstance().get("GET " + base + "config"));
    }

    @Test
    public void contactsAndContentOfAType() throws Exception {
        serve("{contacts:[{id:1,name:'Desk'}],content:[{type:1,title:'Disclaimer'},{type:2,title:'Privacy'}]}");
        assertEquals("Desk", data(new ContactRepository().fetchContacts(false)).get(0).getName());
        // getContent picks the entry whose type matches the privacy type id, here the one titled
        // Privacy.
        assertEquals("Privacy", data(new ContentRepository().getContent(ContentRepository.getPrivacyTypeId(), false)).getTitle());
    }

    @Test
    public void dashboardProgressLatestNewsUpcomingWeekLatestResults() throws Exception {
        // Event times are relative to now so the five-day window holds whenever the test runs;
        // news and result dates are fixed.
        DateTime now = DateTime.now();
        serve("{enrollmentProgress:[{id:1,title:'Documents',completed:true}],"
                + "news:[{id:1,date:'2026-01-05'},{id:2,date:'2026-03-01'},{id:3,date:'2026-02-10'}],"
                + "timetable:[" + event("in3", now.plusDays(3)) + "," + event("past", now.minusDays(1)) + "," + event("in9", now.plusDays(9)) + "," + event("in1", now.plusDays(1)) + "],"
                + "results:[{id:1,date:'2026-01-01'},{id:2,date:'2026-04-01'},{id:3,date:'2026-02-01'},{id:4,date:'2026-03-01'}]}");
        DashboardRepository repository = new DashboardRepository(new ConfigProviderDashboard());
        assertTrue(data(repository.fetchEnrollmentProgress(false)).get(0).getCompleted());
        // Newest two news items by date: 2 (March 1) then 3 (February 10); 1 (January 5) is cut by
        // the limit of 2.
        assertEquals(List.of(2, 3), map(data(repository.fetchNews(false, 2)), News::getId));
        // Within 5 days the past event and the one 9 days ahead drop out, and the rest come in
        // start order, in1 before in3.
        assertEquals(List.of("in1", "in3"), map(data(repository.fetchTimetableEvents(5, false)), TimetableEvent::getId));
        // Results come newest first and only three are returned: 2 (April), 4 (March), 3
        // (February); 1 (January) is left out.
        assertEquals(List.of(2, 4, 3), map(data(repository.fetchResults(false)), Result::getId));
        repository.dismissAppUpdateCard();
        // Dismissing writes the app_update_card_closed preference; only its presence is checked.
        assertTrue(prefs().contains("app_update_card_closed"));
    }

    @Test
    public void eventPagesOfTenAndPrefetch() throws Exception {
        List<String> events = new ArrayList<>();
        // Thirteen events give a first page of ten and a second page holding the last three.
        for (int i = 1; i <= 13; i++) events.add("{id:" + i + ",title:'Event " + i + "'}");
        serve("{events:" + events + "}");
        EventRepository repository = new EventRepository();
        assertEquals(10, data(repository.loadEventPage(false, false)).size());
        // Passing true continues after the first page, so ids 11 to 13 come back.
        assertEquals(List.of(11, 12, 13), map(data(repository.loadEventPage(true, false)), Event::getId));
        SessionCache.getInstance().clear();
        repository.prefetchEvents();
        // With the cache cleared, the prefetch must store the request for offset 10 with limit 10.
        cached("events?offset=10&limit=10");
    }

    @Test
    public void examRegistrationsByTypeGroupsRegisterUnregisterPrefetch() throws Exception {
        // e1 is registered; e2 and e3 are open and fall in groups P1 and P2.
        serve("{exams:[{id:'e1',name:'Maths',registered:true,group:'P1'},{id:'e2',registered:false,group:'P1'},{id:'e3',registered:false,group:'P2'}]}");
        ExamRegistrationRepository repository = new ExamRegistrationRepository();
        assertEquals("Maths", data(repository.getExamRegistrations(REGISTERED, false)).get(0).getName());
        List<ExamRegistration> open = data(repository.getExamRegistrations(NOT_REGISTERED, false));
        assertEquals(2, open.size());
        List<ExamRegistrationGroup> groups = data(repository.getExamRegistrationGroups(NOT_REGISTERED, false));
        // Groups come in the order P1, P2, each holding its open registrations; P1 holds e2.
        assertEquals(List.of("P1", "P2"), map(groups, ExamRegistrationGroup::getName));
        assertEquals("e2", groups.get(0).getRegistrations().get(0).getId());
        succeeds(repository.register(open.get(0)));
        succeeds(repository.unregister(data(repository.getExamRegistrations(ALL, false)).get(0)));
        // After registering e2 and unregistering the first entry of the ALL list, a read with the
        // flag true lists only e2.
        assertEquals(List.of("e2"), map(data(repository.getExamRegistrations(ALL, true)), ExamRegistration::getId));
        SessionCache.getInstance().clear();
        repository.prefetchRegistrations();
        // The prefetch stores the request filtered to my_reg.
        cached("exams/registrations?filter=my_reg");
    }

    @Test
    public void externalDeviceLoginListRenameDeleteReset() throws Exception {
        serve("{externalDevices:[{id:1,name:'Tablet'}]}");
        ExternalDeviceRepository repository = new ExternalDeviceRepository();
        // Asking for a login for a new device creates it on the server with a password, so the
        // device list then has two entries.
        ExternalDeviceLoginDetails login = data(repository.getExternalDeviceLogin("Watch"));
        assertEquals("Watch", login.getName());
        assertNotNull(login.getPassword());
        assertEquals(2, data(repository.getExternalDevices(false)).size());
        succeeds(repository.renameExternalDevice(1, "Old tablet"));
        succeeds(repository.deleteExternalDevice(login.getId()));
        // The deleted device still counts here: the earlier list is reused until
        // resetExternalDevices, after which the list shows both the delete and the rename.
        assertEquals(2, data(repository.getExternalDevices(false)).size());
        repository.resetExternalDevices();
        assertEquals(List.of("Old tablet"), map(data(repository.getExternalDevices(false)), ExternalDevice::getName));
    }

    @Test
    public void presenceRegisteredForEventAndRoomThenUnregistered() throws Exception {
        // One event starting now and one room, so a beacon id can be fetched for each.
        serve("{timetable:[" + event("ev1", DateTime.now()) + "],rooms:[{id:'r1',name:'Aula'}]}");
        PresenceRegistrationRepository repository = new PresenceRegistrationRepository();
        // hasBeaconId follows the beacon_id preference and turns true once it is stored.
        assertFalse(repository.hasBeaconId());
        prefs().edit().putString("beacon_id", "b").commit();
        assertTrue(repository.hasBeaconId());
        // The flag tells an event id (true) from a room id (false); each registration gets its own
        // id.
        String forEvent = data(repository.fetchBeaconId("ev1", true)).getId();
        String forRoom = data(repository.fetchBeaconId("r1", false)).getId();
        assertNotEquals(forEvent, forRoom);
        succeeds(repository.unregisterPresence(forEvent));
        // Unregistering the event leaves exactly the room's presence entry on the server.
        assertEquals(forRoom, server.data().getAsJsonArray("presence").get(0).getAsJsonObject().get("id").getAsString());
        assertEquals(1, server.data().getAsJsonArray("presence").size());
    }

    @Test
    public void resultsOfAProgramAllAndPrefetch() throws Exception {
        serve("{results:[{id:1,program:'ICT'},{id:2,program:'GEN'},{id:3,program:'ICT'}]}");
        ResultRepository repository = new ResultRepository();
        // Only the ICT results, 1 and 3; an empty program returns all three.
        assertEquals(List.of(1, 3), map(data(repository.getResults("ICT", false)), Result::getId));
        assertEquals(3, data(repository.getResults("", false)).size());
        repository.prefetchResults();
        // The prefetch uses an empty programs parameter.
        cached("results?programs=");
    }

    /**
     * Builds one timetable event in lenient JSON with an hour-long slot; DateTime.toString writes
     * ISO 8601 with the zone offset.
     */
    static String event(String id, DateTime start) {
        return "{id:'" + id + "',startDate:'" + start + "',endDate:'" + start.plusHours(1) + "'}";
    }
}
