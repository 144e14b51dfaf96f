/*
 * Clears the stored sign-in preferences. Then, holding v4.d_2.r, it increments counter i on the
 * shared v4.d_2.s, if one is set, and posts message 10 ahead of everything already queued on its
 * handler.
 */
package app.signin2;

import android.content.Context;
import android.os.Handler;

import java.util.Iterator;

public final class SignInCommon {
    public static final z4.a_2 LOG = new z4.a_2("GoogleSignInCommon");

    public static void clearSignInState(Context context) {
        SignInPreferences.getInstance(context).clearStore();
        Iterator<u4.d_2> iterator = u4.d_2.a().iterator();
        if (iterator.hasNext()) {
            iterator.next().getClass();
            throw new UnsupportedOperationException();
        }
        synchronized (v4.d_2.r) {
            v4.d_2 manager = v4.d_2.s;
            // With no shared instance set, nothing is posted.
            if (manager != null) {
                manager.i.incrementAndGet();
                Handler handler = manager.n;
                handler.sendMessageAtFrontOfQueue(handler.obtainMessage(10));
            }
        }
    }
}
