/*
 * Holds one map for the whole process, from a request key to the last NetworkResponse stored for
 * it, reached through getInstance. Every method is synchronized on that instance, so network
 * threads and the main thread can use it together. NetworkCall writes successful GET answers here
 * and reads them back.
 */
package app.session;

import java.util.HashMap;
import java.util.Map;

import network.NetworkResponse;

/**
 * The answers of this session's calls, in memory, by request.
 */
public final class SessionCache {
    private static final SessionCache instance = new SessionCache();
    private final Map<String, NetworkResponse<?>> responses = new HashMap<>();

    public static SessionCache getInstance() {
        return instance;
    }

    /**
     * The cast is unchecked, so asking for the wrong T fails only later, when the body is used.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> NetworkResponse<T> get(String key) {
        return (NetworkResponse<T>) responses.get(key);
    }

    public synchronized void put(String key, NetworkResponse<?> response) {
        responses.put(key, response);
    }

    public synchronized void remove(String key) {
        responses.remove(key);
    }

    public synchronized void clear() {
        responses.clear();
    }
}
