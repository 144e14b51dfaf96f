/*
 * Keeps one process-wide SignInPreferences wrapped around a SignInStore, built on first use by
 * getOrCreate. Each new store runs initialize and then migrate. clearStore wipes the store's
 * preferences while holding the store's own lock.
 */
package app.signin2;

import android.content.Context;

import java.util.concurrent.locks.ReentrantLock;

public final class SignInPreferences {
    public static SignInPreferences instance;
    public final SignInStore store;

    public SignInPreferences(Context context) {
        SignInStore create = SignInStore.create(context);
        this.store = create;
        create.initialize();
        create.migrate();
    }

    public static synchronized SignInPreferences getInstance(Context context) {
        SignInPreferences orCreate;
        synchronized (SignInPreferences.class) {
            // Calls through getInstance hand the singleton the application context, not the
            // caller's.
            orCreate = getOrCreate(context.getApplicationContext());
        }
        return orCreate;
    }

    public static synchronized SignInPreferences getOrCreate(Context context) {
        synchronized (SignInPreferences.class) {
            SignInPreferences signInPreferences2 = instance;
            if (signInPreferences2 != null) {
                return signInPreferences2;
            }
            SignInPreferences signInPreferences3 = new SignInPreferences(context);
            instance = signInPreferences3;
            return signInPreferences3;
        }
    }

    public final synchronized void clearStore() {
        SignInStore signInStore = this.store;
        ReentrantLock lock = signInStore.lock;
        // The lock is taken before the edit and released in finally, so a failing edit still frees
        // it.
        lock.lock();
        try {
            signInStore.preferences.edit().clear().apply();
        } finally {
            lock.unlock();
        }
    }
}
