/*
 * A TimerTask that, when its Timer fires on the timer's own thread, posts the given Runnable to a
 * Handler so the work runs on that handler's looper thread.
 */
package app.home.callbacks;

import android.os.Handler;

import java.util.TimerTask;

public final class DelayedPostTask extends TimerTask {
    public final Handler handler;
    public final Runnable task;

    public DelayedPostTask(Handler handler, Runnable task) {
        this.handler = handler;
        this.task = task;
    }

    @Override
    public void run() {
        handler.post(this.task);
    }
}
