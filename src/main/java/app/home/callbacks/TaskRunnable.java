package app.home.callbacks;

import java.util.Map;

import app.books.BookLoadCallback;
import app.books.BookLoader;
import app.disposable.Disposable;
import app.network.ApiClient;
import app.retry.RetryTask;
import profile.ProfileDataCallback;
import profile.ProfilePresenter;

/**
 * The types of target and argument depend on kind. A mismatch throws ClassCastException at the
 * casts.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public TaskRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    // kind selects which of the bundled tasks runs
    @Override
    public void run() {
        switch (kind) {
            case 0: {
                HomePresenter presenter = (HomePresenter) target;
                String userId = (String) argument;
                // Any exception from building or queuing the request stops in this catch, and the
                // thread ends normally.
                try {
                    ApiClient.getService().getProfile(userId).j(new ProfileCallback(presenter));
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
                return;
            }
            case 1: {
                BookLoader loader = (BookLoader) target;
                String bookSlug = (String) argument;
                try {
                    ApiClient.getService().getBooks(bookSlug).j(new BookLoadCallback(loader));
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
                return;
            }
            case 2: {
                ProfilePresenter profilePresenter = (ProfilePresenter) target;
                String token = (String) argument;
                try {
                    // This case catches Throwable, so Errors are stopped as well, unlike case 0.
                    ApiClient.getService().getProfile(token).j(new ProfileDataCallback(profilePresenter));
                } catch (Throwable e) {
                    e.getLocalizedMessage();
                }
                return;
            }
            case 3:
                ((Disposable) ((Map.Entry) target).getKey()).dispose();
                return;
            default: {
                Runnable runnable = (Runnable) target;
                // argument must implement both RetryFailureHandler and ExceptionRecorder.
                RetryTask.RetryFailureHandler handler = (RetryTask.RetryFailureHandler) argument;
                // Only unchecked exceptions reach the catch, which is why run() can rethrow them.
                // Errors pass through without being recorded.
                try {
                    runnable.run();
                    return;
                } catch (Exception e) {
                    // report the failure, then let it propagate
                    ((RetryTask.ExceptionRecorder) handler).record(e);
                    throw e;
                }
            }
        }
    }
}
