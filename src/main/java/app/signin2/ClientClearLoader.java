/*
 * Keeps a set of u4.d_2 clients and a semaphore created with zero permits, so any acquire waits
 * for a matching release.
 */
package app.signin2;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Semaphore;

public final class ClientClearLoader extends z0.a_2<Void> {
    public final Set<u4.d_2> clients;
    public final Semaphore semaphore;

    public ClientClearLoader(Context context, Set<u4.d_2> set) {
        super(context);
        this.semaphore = new Semaphore(0);
        this.clients = set;
    }
}
