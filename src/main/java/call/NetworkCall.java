/*
 * Wraps a Retrofit Call and delivers every outcome to a NetworkCallback as one NetworkResponse
 * posted to the main looper: a success body, an HTTP error or a transport failure. Each execution
 * clones the wrapped call, so one NetworkCall can run many times. load answers from SessionCache
 * when allowed and otherwise fetches. request and refresh store successful GET answers, and
 * enqueue never stores. clearCache drops this request's entry, so the next load fetches again.
 */
package call;

import android.os.Handler;
import android.os.Looper;

import app.network.NetworkCallback;
import app.session.SessionCache;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;

import network.NetworkError;
import network.NetworkResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A Retrofit call whose answers reach the callback on the main thread. Answers to GET requests are
 * kept in SessionCache under the request's method and URL, so every call of the same request
 * shares them.
 */
public final class NetworkCall<T> {
    /**
     * One handler on the main looper serves all instances; every callback is posted through it, so
     * callbacks may touch views and LiveData.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Call<T> call;

    public NetworkCall(Call<T> call) {
        this.call = call;
    }

    /**
     * The key is the method, a space and the full URL including its query, so requests that differ
     * only in query parameters get separate entries.
     */
    private String cacheKey() {
        return call.request().method() + " " + call.request().url();
    }

    /**
     * Answers from the cache unless forced or empty; otherwise fetches and caches.
     */
    public void load(NetworkCallback<T> callback, boolean forceRefresh) {
        // The cache is read even when forceRefresh is true; the value is then ignored.
        NetworkResponse<T> cached = SessionCache.getInstance().get(cacheKey());
        if (!forceRefresh && cached != null) {
            // The answer is posted rather than called directly, so the callback runs after load
            // returns, on the main thread, as a network answer would.
            mainHandler.post(() -> callback.onResponse(cached));
        } else {
            request(callback);
        }
    }

    public void request(NetworkCallback<T> callback) {
        execute(callback, true);
    }

    /**
     * Same as request: it fetches and stores, and never reads the cache.
     */
    public void refresh(NetworkCallback<T> callback) {
        execute(callback, true);
    }

    /**
     * Fetches without storing the answer; an entry stored earlier for the same key stays.
     */
    public void enqueue(NetworkCallback<T> callback) {
        execute(callback, false);
    }

    /**
     * The answer is discarded by an empty callback.
     */
    public void enqueue() {
        execute(response -> { }, false);
    }

    public void clearCache() {
        SessionCache.getInstance().remove(cacheKey());
    }

    private void execute(NetworkCallback<T> callback, boolean cache) {
        // clone gives a fresh Call each time, because a Retrofit Call may be enqueued only once; a
        // second enqueue of the same Call throws IllegalStateException.
        call.clone().enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                // Any non-2xx status becomes an error with no body. A 2xx with an empty body, such
                // as 204, has null data and no error.
                NetworkResponse<T> result = response.isSuccessful()
                        ? new NetworkResponse<>(response.body(), null)
                        : new NetworkResponse<>(null, readError(response));
                // Only error-free GET answers are stored, so POSTs such as sendContactInfo and
                // error answers never fill the cache. c is the clone, whose request matches the
                // original's.
                if (cache && result.getError() == null && "GET".equals(c.request().method())) {
                    SessionCache.getInstance().put(cacheKey(), result);
                }
                mainHandler.post(() -> callback.onResponse(result));
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                // Retrofit reports here any failure without a usable response, such as no network,
                // a timeout or a body that cannot be converted; all of them get the NO_CONNECTION
                // code.
                NetworkError error = new NetworkError(NetworkError.NO_CONNECTION, "No connection", t.getMessage(), String.valueOf(t));
                mainHandler.post(() -> callback.onResponse(new NetworkResponse<>(null, error)));
            }
        });
    }

    /**
     * A server's error body may carry title, message and details; the code is the HTTP status.
     */
    private static NetworkError readError(Response<?> response) {
        // The HTTP reason phrase is the title when the body has none.
        String title = response.message();
        String message = null;
        String details = null;
        try {
            // string() reads the whole error body and closes it, so it can be read only once.
            String body = response.errorBody() != null ? response.errorBody().string() : "";
            // An empty body makes Gson return null, which keeps the defaults. A body that is not a
            // JSON object, or a field that is not a primitive, throws and is caught below.
            JsonObject json = new Gson().fromJson(body, JsonObject.class);
            if (json != null) {
                title = json.has("title") ? json.get("title").getAsString() : title;
                message = json.has("message") ? json.get("message").getAsString() : null;
                details = json.has("details") ? json.get("details").getAsString() : null;
            }
        } catch (IOException | RuntimeException e) {
            // On a read or parse failure, the exception's text becomes the details; a title
            // already taken from the body is kept.
            details = String.valueOf(e);
        }
        // Example: a 404 with body {"title":"Not found"} gives code 404, title "Not found", and
        // null message and details.
        return new NetworkError(response.code(), title, message, details);
    }
}
