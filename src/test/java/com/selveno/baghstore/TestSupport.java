package com.selveno.baghstore;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.ui.AppState;
import standin.StandInServer;
import standin.StandInState;

/** The stand-in with a fresh signed-in user, and a wait on the main looper, for the tests of every area. */
public final class TestSupport {
    public static StandInServer server;

    public static StandInState.User signIn(String phone) {
        server = StandInServer.startForTests();
        server.reset();
        AppState.token = server.registerUser(phone, "serial-" + phone);
        AppState.phone = phone;
        return server.state().user(AppState.token);
    }

    public static StandInState.Owned own(StandInState.User user, int bookId, String version) {
        StandInState.Owned owned = new StandInState.Owned();
        owned.version = version;
        user.library.put(bookId, owned);
        return owned;
    }

    /** Runs the main looper until the condition holds (the stand-in answers on other threads). */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    private TestSupport() {
    }
}
