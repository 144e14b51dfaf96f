/*
 * Wraps a task so it runs after lowering the calling thread's Android priority.
 */
package app.thread;

public final class PriorityRunnable implements Runnable {
    public final Runnable runnable;

    public PriorityRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        // Run the wrapped task at background priority (10).
        android.os.Process.setThreadPriority(10);
        // The lowered priority is not restored, so it stays on this thread afterwards.
        runnable.run();
    }
}
