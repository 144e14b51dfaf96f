package com.selveno.baghstore;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.network.NetworkClientFactory;
import app.ui.AppState;
import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;
import org.junit.rules.TestRule;
import org.junit.runners.model.Statement;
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

    /** A downloaded book's body whose connection drops after its first 2 KB. */
    public static ResponseBody brokenDownload() {
        Source dropping = new ForwardingSource(new Buffer().write(new byte[2048])) {
            private boolean read;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                if (read) throw new IOException("connection reset");
                read = true;
                return super.read(sink, byteCount);
            }
        };
        return ResponseBody.create(MediaType.get("application/octet-stream"), -1, Okio.buffer(dropping));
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

    /**
     * Every Robolectric test class's rule: after each test, lets the app's calls finish and their answers run,
     * so that no answer reaches the next test's setup.
     */
    public static TestRule finishCalls() {
        return (test, description) -> new Statement() {
            @Override
            public void evaluate() throws Throwable {
                try {
                    test.evaluate();
                } finally {
                    Dispatcher calls = NetworkClientFactory.getClient().dispatcher();
                    long end = System.currentTimeMillis() + 10_000, quietSince = System.currentTimeMillis();
                    while (System.currentTimeMillis() - quietSince < 300 && System.currentTimeMillis() < end) {
                        shadowOf(Looper.getMainLooper()).idle();
                        if (calls.runningCallsCount() + calls.queuedCallsCount() > 0) quietSince = System.currentTimeMillis();
                        Thread.sleep(20);
                    }
                    shadowOf(Looper.getMainLooper()).idle();
                }
            }
        };
    }

    private TestSupport() {
    }
}
