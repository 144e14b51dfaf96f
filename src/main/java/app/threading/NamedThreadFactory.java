/*
 * Creates threads from the platform default factory, wraps each task in a RunnableWrapper before
 * handing it over, and names every thread.
 */
package app.threading;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import tasks.RunnableWrapper;

public final class NamedThreadFactory implements ThreadFactory {

    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    public final String threadName;

    public NamedThreadFactory(String name) {
        threadName = name;
    }

    @Override
    public final Thread newThread(Runnable r) {
        Runnable wrapped = new RunnableWrapper(r);
        Thread thread = defaultFactory.newThread(wrapped);
        // Every thread gets this same name, replacing the numbered name the default factory gave
        // it.
        thread.setName(threadName);
        return thread;
    }
}
