package app.repository;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import androidx.lifecycle.LiveData;
import androidx.preference.PreferenceManager;

import android.content.Context;
import android.content.SharedPreferences;

import app.session.SessionCache;
import app.storage.AppDataStore;

import com.velsazo.mijnstucommapp.models.enums.Status;

import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import locator.ServiceLocator;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import resource.Resource;
import standin.StandInServer;
import util.AppContext;

/**
 * Runs the app (its Application and ServiceLocator) against a stand-in server started with each
 * test's own data.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {
    protected StandInServer server;
    protected String base;

    @Before
    public void clearSession() {
        SessionCache.getInstance().clear();
        AppDataStore.getInstance().clear();
    }

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    /** Starts the stand-in on a free port with this data (lenient JSON) and points the app at it. */
    protected void serve(String json) throws Exception {
        server = new StandInServer(json, 0);
        base = "http://127.0.0.1:" + server.start() + "/";
        PreferenceManager.getDefaultSharedPreferences(AppContext.getContext()).edit().putString("api_base_url", base).commit();
        ServiceLocator.reset();
    }

    /** The app's stored state (SharedPreferencesLocalStorage's file). */
    protected static SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences("local_storage", Context.MODE_PRIVATE);
    }

    protected static <T, R> List<R> map(List<T> items, Function<T, R> f) {
        return items.stream().map(f).collect(Collectors.toList());
    }

    /** Runs the main looper until the value is there (non-null), for at most 5 s. */
    protected static <T> T await(Supplier<T> value) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            ShadowLooper.idleMainLooper();
            T found = value.get();
            if (found != null) return found;
        }
        throw new AssertionError("no answer within 5 s");
    }

    protected static <T> Resource<T> result(LiveData<Resource<T>> live) throws InterruptedException {
        return await(() -> live.getValue() != null && live.getValue().status == Status.RESPONSE ? live.getValue() : null);
    }

    /** The data of a successful load. */
    protected static <T> T data(LiveData<Resource<T>> live) throws InterruptedException {
        Resource<T> resource = result(live);
        assertNull(resource.getError());
        assertNotNull(resource.getData());
        return resource.getData();
    }

    protected static void succeeds(LiveData<Resource<Void>> live) throws InterruptedException {
        assertNull(result(live).getError());
    }

    /** Waits until the app has answered this GET (path and query) into its cache. */
    protected void cached(String pathAndQuery) throws InterruptedException {
        await(() -> SessionCache.getInstance().get("GET " + base + pathAndQuery));
    }

    /** Waits until the stand-in was asked this (e.g. "GET /events?offset=0&limit=10"). */
    protected void asked(String request) throws InterruptedException {
        await(() -> server.requests.contains(request) ? true : null);
    }
}
