package app.basket.presenter;

import app.network.ApiClient;

import executor.ExecutorTask;

import request.RequestCallback;
import request.RequestPresenter;

import retrofit2.Callback;
import retrofit2.DefaultCallAdapterFactory$ExecutorCallbackCall$1;

import scheduling.RetryTask;
import scheduling.TaskScheduler;

import verification.VerificationCallback;
import verification.VerificationPresenter;

/**
 * Same dispatch scheme as TaskRunnable with two arguments; kind decides the casts of owner,
 * firstArg and secondArg.
 */
public final class MultiTaskRunnable implements Runnable {
    // Selects which of the bundled tasks run() performs.
    public final int kind;
    public final Object owner;
    public final Object firstArg;
    public final Object secondArg;

    @Override
    public void run() {
        switch(this.kind) {
            case 0:
                final BasketPresenter reference = (BasketPresenter)this.owner;
                final String login = (String)this.firstArg;
                final String password = (String)this.secondArg;
                try {
                    // Kind 0 fetches settings for the basket; SettingCallback passes the success
                    // flag to the view.
                    ApiClient.getService().getSetting(login, password).enqueue(new SettingCallback(reference));
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
                break;

            case 1:
                final RequestPresenter reference2 = (RequestPresenter)this.owner;
                final String login2 = (String)this.firstArg;
                final String password2 = (String)this.secondArg;
                try {
                    ApiClient.getService().request(login2, password2).enqueue(new RequestCallback(reference2));
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
                break;

            case 2:
                final VerificationPresenter reference3 = (VerificationPresenter)owner;
                final String login3 = (String)firstArg;
                // secondArg must be an Integer here, not a String as in the other request kinds.
                final Integer verifyParam = (Integer)secondArg;
                try {
                    ApiClient.getService().verify(login3, verifyParam).enqueue(new VerificationCallback(reference3));
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
                break;

            case 3:
                final TaskScheduler taskScheduler = (TaskScheduler)owner;
                final Runnable task = (Runnable)firstArg;
                final RetryTask.RetryListener retryListener = (RetryTask.RetryListener)secondArg;
                // Kind 3 wraps task and listener in an ExecutorTask and hands it to the
                // scheduler's executor; this thread does not wait for it.
                final ExecutorTask executorTask = new ExecutorTask(task, retryListener);
                taskScheduler.executor.execute(executorTask);
                break;

            default:
                final DefaultCallAdapterFactory$ExecutorCallbackCall$1 forwardingCallback = (DefaultCallAdapterFactory$ExecutorCallbackCall$1)this.owner;
                final Callback callback = (Callback)this.firstArg;
                final Throwable t = (Throwable)this.secondArg;
                // Every kind other than 0 to 3: reports the failure to the callback with the call
                // held by the forwarding callback's enclosing instance.
                callback.onFailure(forwardingCallback.this$0, t);
                break;
        }
    }

    public MultiTaskRunnable(final Object owner, final Object firstArg, final Object secondArg, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }
}
