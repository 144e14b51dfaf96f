/*
 * Implements three unrelated single-method interfaces in one class, so one instance answers only
 * the call that matches its kind. The method a builds components from the container, the method e
 * maps a database or cursor to a value, and b reads the app's minimum SDK level.
 */
package app.transport;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import h7.e_2;
import h7.v_2;

import i7.k_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import k4.p_2;

import z7.d_2;
import z7.f_2;

// One class serving several callbacks; kind selects which one runs.
public final class ComponentFactory implements p_2.a_2, f_2.a_2, e_2 {

    /**
     * The cases differ by method: a treats any kind except 0 or 1 as the default, and e treats any
     * kind except 1, 2 or 3, including 0, as the default.
     */
    public final int kind;

    public ComponentFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object a(v_2 container) {
        switch (kind) {
            case 0-> {
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            }
            case 1-> {
                return FirebaseMessagingRegistrar.a(container);
            }
            default -> {
                Set components = container.f(d_2.class);
                z7.c_2 instance = z7.c_2.b;

                // The shared instance is created at most once: the field is checked again inside
                // the class lock so two threads racing here don't both construct it.
                if (instance == null) {
                    synchronized (z7.c_2.class) {
                        if ((instance = z7.c_2.b) == null) {
                            z7.c_2.b = instance = new z7.c_2();
                        }
                    }
                }
                return new z7.b_2(components, instance);
            }
        }
    }

    @Override
    public Object e(Object input) {
        switch (kind) {
            case 1-> {
                SQLiteDatabase database = (SQLiteDatabase) input;
                a4.b_2 ignored = p_2.i;
                // The join keeps only contexts that have at least one event, and distinct drops
                // the duplicates the join produces when a context has several events.
                Cursor cursor = database
                        .rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id"
                        , new String[0]);

                return (List) p_2.F(cursor, new k_2(0));
            }
            case 2-> {
                Cursor cursor = (Cursor) input;
                a4.b_2 ignored = p_2.i;
                // An empty cursor yields 0 rather than null, unlike the default case.
                return cursor.moveToNext() ? cursor.getLong(0) : 0L;
            }
            case 3-> {
                Cursor cursor = (Cursor) input;
                a4.b_2 ignored = p_2.i;
                ArrayList list = new ArrayList();

                // The first pass sums blob sizes so the result can be allocated once; for blobs of
                // 3 and 5 bytes, total is 8 and the second blob is copied at offset 3.
                int total = 0;
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    list.add(blob);
                    total += blob.length;
                }

                byte[] bytes = new byte[total];
                int offset = 0;

                for (int index = 0; index < list.size(); index++) {
                    byte[] array = (byte[]) list.get(index);
                    System.arraycopy(array, 0, bytes, offset, array.length);
                    offset += array.length;
                }

                return bytes;
            }
            default -> {
                Cursor cursor = (Cursor) input;
                a4.b_2 ignored = p_2.i;

                // An empty cursor yields null, so callers can tell "no row" apart from a stored 0.
                return !cursor.moveToNext() ? null : Long.valueOf(cursor.getLong(0));
            }
        }
    }

    @Override
    public String b(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // minSdkVersion exists on ApplicationInfo only from API 24, so older devices, or a null
        // info, return an empty string.
        return applicationInfo != null && Build.VERSION.SDK_INT >= 24 ? String.valueOf(applicationInfo.minSdkVersion) : "";
    }
}
