/*
 * Pins down rules the repositories rely on: which NetworkCall methods read and write the shared
 * response cache, how server and connection failures reach NetworkError, and how the API version
 * read at construction picks the space-registration user id. Each test serves its JSON, then grows
 * it with addContact or stops the server between calls.
 */
package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.network.NetworkCallback;
import app.storage.SharedPreferencesLocalStorage;

import com.google.gson.JsonParser;
import com.velsazo.mijnstucommapp.models.check_in.Space;
import com.velsazo.mijnstucommapp.models.check_in.SpaceRegistration;
import com.velsazo.mijnstucommapp.models.contacts.Contact;

import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import call.NetworkCall;
import locator.ServiceLocator;
import network.NetworkError;
import network.NetworkResponse;
import org.junit.Test;
import service.ApiService;

/** The rules under the data jobs: NetworkCall's cache, errors, and the space-registration API choice. */
public class NetworkRulesTest extends StandInTest {
    /**
     * Turns a callback-taking call into a blocking answer: the callback stores the response, and
     * await pumps the main looper until it is set.
     */
    private static List<Contact> answer(Consumer<NetworkCallback<List<Contact>>> start) throws InterruptedException {
        AtomicReference<NetworkResponse<List<Contact>>> response = new AtomicReference<>();
        start.accept(response::set);
        return await(response::get).getData();
    }

    private void addContact(int id) {
        server.data().getAsJsonArray("contacts").add(JsonParser.parseString("{id:" + id + "}"));
    }

    @Test
    public void cacheIsSharedByTheRequestAndOnlyLoadMayAnswerFromIt() throws Exception {
        serve("{contacts:[{id:1}]}");
        ApiService api = ServiceLocator.getInstance().getApiService();
        NetworkCall<List<Contact>> call = api.getContacts();
        assertEquals(1, answer(c -> call.load(c, false)).size());
        addContact(2);
        // A new call object for the same endpoint still gets 1, so the cache belongs to the
        // request, not to the object.
        assertEquals(1, answer(c -> api.getContacts().load(c, false)).size());
        assertEquals(2, answer(c -> call.load(c, true)).size());
        addContact(3);
        // enqueue reaches the server and gets 3, but leaves the cache at the 2 that load(true)
        // stored, as the next line shows.
        assertEquals(3, answer(call::enqueue).size());
        assertEquals(2, answer(c -> call.load(c, false)).size());
        addContact(4);
        // refresh fetches and also updates the cache, so the following load(false) sees 4.
        assertEquals(4, answer(call::refresh).size());
        assertEquals(4, answer(c -> call.load(c, false)).size());
        addContact(5);
        // Clearing through another call object empties the cache this call uses too, so
        // load(false) fetches 5.
        api.getContacts().clearCache();
        assertEquals(5, answer(c -> call.load(c, false)).size());
    }

    @Test
    public void serverErrorsKeepCodeAndBodyNoConnectionIsMinus200() throws Exception {
        serve("{rooms:[]}");
        RoomAvailabilityRepository repository = new RoomAvailabilityRepository();
        // A 404 keeps its status along with the title and message from the server's error body.
        NetworkError missing = result(repository.getRoomDetails("r9", false)).getError();
        assertEquals(404, missing.getCode());
        assertEquals("Not found", missing.getTitle());
        assertEquals("No room with id r9", missing.getMessage());
        server.stop();
        NetworkError down = result(repository.getRoomDetails("r9", true)).getError();
        // With the server stopped there is no HTTP status, and the error code is -200.
        assertEquals(-200, down.getCode());
    }

    @Test
    public void olderApiSendsMd5OfStudentNumberAndClientTokenAsUserId() throws Exception {
        serve("{spaces:[{id:4,name:'Silent room'}]}");
        prefs().edit().putString("api_version", "1.40.9").putString("student_number", "123456").commit();
        SpaceRegistrationRepository repository = new SpaceRegistrationRepository(SharedPreferencesLocalStorage.getInstance());
        // The version changes after construction, yet the repository keeps using the older API it
        // read.
        prefs().edit().putString("api_version", "1.41.0").commit(); // read once, at construction
        succeeds(repository.registerSpaceResult(new SpaceRegistration(0, new Space(4, null), null)));
        // MD5 of "123456startcollege-android"
        String userId = "f762941b262fbad2ac8c6a870e17782b";
        // The registration is stored under that user id alone.
        assertEquals(Set.of(userId), server.data().getAsJsonObject("spaceRegistrations").keySet());
        assertEquals("Silent room", data(repository.getSpaceRegistration("https://school.example/check-in/4")).getSpace().getName());
        // A repository built now, with 1.41.0, is expected to fail for the URL "x/4".
        assertTrue(result(new SpaceRegistrationRepository(SharedPreferencesLocalStorage.getInstance()).getSpaceRegistration("x/4")).isError());
    }
}
