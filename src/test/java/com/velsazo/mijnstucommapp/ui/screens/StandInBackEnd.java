/*
 * Gives screen tests a real HTTP back end. serve starts a JDK HttpServer on the loopback address
 * that answers requests from a path-to-JSON map. It stores that server's URL as the app's
 * api_base_url preference and resets the ServiceLocator, and the caller must stop the returned
 * server. idleUntil then drives the Robolectric main looper until the screen shows what the test
 * waits for.
 */
package com.velsazo.mijnstucommapp.ui.screens;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.preference.PreferenceManager;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import locator.ServiceLocator;

import org.robolectric.RuntimeEnvironment;

/** A tiny back end on the loopback address answering GETs by path with JSON; the app's base URL points at it. */
public final class StandInBackEnd {
    private StandInBackEnd() {
    }

    public static HttpServer serve(Map<String, String> jsonByPath) throws IOException {
        // Port 0 lets the system pick a free port, so parallel runs don't clash; backlog 0 means
        // the default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // Only the path is matched, so query strings are ignored; an unlisted path gets the
            // body "{}" with status 404.
            String json = jsonByPath.get(exchange.getRequestURI().getPath());
            byte[] body = (json == null ? "{}" : json).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(json == null ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        String url = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
        // commit() writes synchronously, so the URL is stored before the locator is reset below
        // and before any activity starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("api_base_url", url).commit();
        // Reset only after the new URL is stored; the caller starts its activity after serve
        // returns.
        ServiceLocator.reset();
        return server;
    }

    /** Runs the main looper (where the answers arrive) until done holds. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // At most 300 rounds, each advancing looper time by 20 ms and sleeping 10 ms of real time
        // for the server thread: about 6 s looper time and at least 3 s real time before the
        // timeout assertion.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
