package app.basket.presenter;

import app.network.ApiClient;

import library.LibraryCallback;
import library.LibraryPresenter;

import request.RequestPresenter;
import request.SubmitCallback;

import scheduling.RetryTask;
import scheduling.TaskScheduler;

/**
 * Third dispatch Runnable with the same layout as MultiTaskRunnable; kind selects the request and
 * the casts.
 */
public final class QueuedTaskRunnable implements Runnable {
    // Selects which of the bundled tasks run() performs.
    public final int kind;
    public final Object owner;
    public final Object firstArg;
    public final Object secondArg;

    public QueuedTaskRunnable(final Object owner, final Object firstArg, final Object secondArg, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }


    @Override
    public void run() {
        switch(this.kind) {
            case 0:
                final BasketPresenter reference = (BasketPresenter)this.owner;
                final String login = (String)this.firstArg;
                final String password = (String)this.secondArg;
                try {
                    // For kind 0, BasketActionHandler passes the user token as login and the
                    // discount code as password.
                    ApiClient.getService().checkout(login, password).enqueue(new SuccessCallback(reference));
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
                break;

            case 1:
                final LibraryPresenter reference2 = (LibraryPresenter)this.owner;
                final String login2 = (String)this.firstArg;
                final String password2 = (String)this.secondArg;
                try {
                    ApiClient.getService().getLibrary(login2, password2).enqueue(new LibraryCallback(reference2));
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
                break;

            case 2:
                final RequestPresenter reference3 = (RequestPresenter)this.owner;
                final String login3 = (String)this.firstArg;
                final String password3 = (String)this.secondArg;
                try {
                    ApiClient.getService().submit(login3, password3).enqueue(new SubmitCallback(reference3));
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
                break;

            default:
                final TaskScheduler taskScheduler = (TaskScheduler)this.owner;
                final Runnable task = (Runnable)this.firstArg;
                final RetryTask.RetryListener retryListener = (RetryTask.RetryListener)this.secondArg;
                // Every kind other than 0 to 2: queues a TaskRunnable of kind 6, which runs the
                // task and then completes or fails the RetryTask through the listener.
                final TaskRunnable taskRunnable = new TaskRunnable(task, 6, retryListener);
                taskScheduler.executor.execute(taskRunnable);
                break;
        }
    }
}
