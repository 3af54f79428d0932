/*
 * Makes sure one server runs per JVM, publishes its base url in a system property, and lets tests
 * pump Robolectric's main looper until an asynchronous answer has arrived.
 */
package com.talnevo.shoppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Starts the server stand-in (stubs/api_server.py) on a free 127.0.0.1 port, or takes the one in
 * SHOPPINGGUIDE_API, and points ApiClient at it through the system property "shoppingguide.api".
 */
public final class TestServer {
    /**
     * Cached for the JVM's lifetime, so later start calls reuse the first server.
     */
    private static String url;

    private TestServer() {
    }

    public static synchronized String start() {
        if (url == null) {
            url = System.getenv("SHOPPINGGUIDE_API");
        }
        if (url == null) {
            try {
                // Port 0 leaves the choice of port to the script, which must print a first line of
                // the form PORT n on standard output.
                Process server = new ProcessBuilder("python3", "stubs/api_server.py", "0").start();
                String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
                url = "http://127.0.0.1:" + line.substring("PORT ".length()).trim() + "/";
                // Stops the spawned server when the JVM exits.
                Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
            } catch (IOException e) {
                throw new IllegalStateException("server stand-in did not start", e);
            }
        }
        System.setProperty("shoppingguide.api", url);
        return url;
    }

    /**
     * Runs the main looper, where the server's answers arrive, until done holds (10 s at most);
     * its clock moves on with real time, so delayed work runs too.
     */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer in time");
            }
            // Runs tasks due within the next 20 ms of looper time; the sleep gives network threads
            // real time to post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Runs whatever became due as the condition turned true.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
