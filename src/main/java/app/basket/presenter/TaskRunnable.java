package app.basket.presenter;

import android.app.job.JobParameters;
import android.content.Intent;

import androidx.concurrent.futures.AbstractResolvableFuture;

import app.network.ApiClient;

import books.BookLoader;
import books.BookLoaderCallback;

import com.selveno.baghstore.PdfViewer.PdfViewerActivity;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

import components.DeferredProvider;

import detail.DetailPresenter;

import inject.ProviderResult;

import java.io.File;

import messaging.NotificationOpenLogger;
import messaging.ResultProducer;

import scheduling.RetryTask;

/**
 * One Runnable shape for several unrelated jobs; kind picks the job and fixes the runtime types of
 * target and argument, so a mismatched pair throws ClassCastException inside run().
 */
public final class TaskRunnable implements Runnable {
    // Selects which of the bundled tasks run() performs.
    public final int kind;
    public final Object target;
    public final Object argument;

    @Override
    public void run() {
        switch(this.kind) {
            // Kind 0: target is a BasketPresenter and argument the login string; the list arrives
            // later through BookListCallback, and exceptions while building or queuing the call
            // are swallowed.
            case 0:
                final BasketPresenter reference = (BasketPresenter)this.target;
                final String login = (String)this.argument;
                try {
                    ApiClient.getService().getBasketBooks(login).enqueue(new BookListCallback(reference));
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
                break;

            case 1:
                final DetailPresenter detailPresenter = (DetailPresenter)this.target;
                final String bookId = (String)this.argument;
                try {
                    // Integer.parseInt throws NumberFormatException on a non-numeric id; the catch
                    // absorbs it and no request is sent.
                    ApiClient.getService().getDetail(Integer.parseInt(bookId)).enqueue(new DetailPresenter.DetailCallback(detailPresenter));
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
                break;

            case 2:
                final BookLoader reference2 = (BookLoader)this.target;
                final String login2 = (String)this.argument;
                try {
                    ApiClient.getService().loadBooks(login2).enqueue(new BookLoaderCallback(reference2));
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
                break;

            case 3:
                PdfViewerActivity.showPdf((PdfViewerActivity)this.target, (File)this.argument);
                break;

            case 4:
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService)target;
                JobParameters jobParameters = (JobParameters)argument;
                // Kind 4 reports the job finished and passes false, so no reschedule is requested.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                break;

            case 5:
                final DeferredProvider reference3 = (DeferredProvider)this.target;
                final ProviderResult provider = (ProviderResult)this.argument;
                // A provider may be supplied only once; any delegate other than EMPTY means it
                // already was.
                if (reference3.delegate != DeferredProvider.EMPTY) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                // Handler and delegate are changed together under the provider's lock.
                synchronized (reference3) {
                    reference3.handler = null;
                    reference3.delegate = provider;
                }
                break;

            case 6:
                final Runnable runnable = (Runnable)this.target;
                final RetryTask.RetryListener retryListener = (RetryTask.RetryListener)this.argument;
                try {
                    runnable.run();
                    // Completes the owning future with a null result.
                    RetryTask retryTask = ((RetryTask.RetryFailureHandler)retryListener).this$0;
                    Object nullValue = AbstractResolvableFuture.NULL;
                    // The swap from null succeeds only while no result is set, so complete() runs
                    // at most once and an already settled future keeps its value.
                    if (AbstractResolvableFuture.ATOMIC_HELPER.casValue(retryTask, null, nullValue)) {
                        AbstractResolvableFuture.complete(retryTask);
                    }
                } catch (Exception ex) {
                    ((RetryTask.RetryFailureHandler)retryListener).setException(ex);
                }
                break;

            case 7:
                final Intent intent2 = (Intent)this.argument;
                NotificationOpenLogger.log(intent2);
                break;

            case 8:
                final FirebaseMessaging firebaseMessaging = (FirebaseMessaging)this.target;
                final TaskCompletionSource source2 = (TaskCompletionSource)this.argument;
                try {
                    // blockingGetToken blocks the running thread; either outcome settles the
                    // TaskCompletionSource.
                    source2.setResult(firebaseMessaging.blockingGetToken());
                } catch (final Exception ex2) {
                    source2.setException(ex2);
                }
                break;

            default:
                // Every kind outside 0 to 8 lands here: target must be a ResultProducer and
                // argument a TaskCompletionSource.
                final ResultProducer producer = (ResultProducer)this.target;
                final TaskCompletionSource source = (TaskCompletionSource)this.argument;
                try {
                    source.setResult(producer.produce());
                } catch (final Exception ex3) {
                    source.setException(ex3);
                }
                break;
        }
    }

    public TaskRunnable(final Object target, final int kind, final Object object) {
        this.kind = kind;
        this.target = target;
        this.argument = object;
    }
}
