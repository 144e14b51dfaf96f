package com.selveno.baghstore.book;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import app.ui.AppState;
import standin.StandInServer;
import standin.StandInState;

/** The stand-in with a fresh signed-in user for each test of the book area. */
final class BookTestSupport {
    static StandInServer server;

    static StandInState.User signIn(String phone) {
        server = StandInServer.startForTests();
        server.reset();
        AppState.token = server.registerUser(phone, "serial-" + phone);
        AppState.phone = phone;
        return server.state().user(AppState.token);
    }

    static StandInState.Owned own(StandInState.User user, int bookId, String version) {
        StandInState.Owned owned = new StandInState.Owned();
        owned.version = version;
        user.library.put(bookId, owned);
        return owned;
    }

    /** Runs the main looper until the condition holds (the stand-in answers on other threads). */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private BookTestSupport() {
    }
}
