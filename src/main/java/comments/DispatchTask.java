package comments;

import com.selveno.baghstore.Models.CommentModel;

import java.util.List;
import java.util.logging.Logger;

import backend.TransportBackend;
import callbacks.ScheduleCallback;
import app.coroutines.ApiCall;
import app.network.ApiClient;
import scheduling.EventScheduler;
import scheduling.ScheduleAction;
import transport.DecoratedEvent;
import transport.TransportContext;
import transport.TransportEvent;

/**
 * Runs one of two jobs chosen by taskType; the untyped arguments are cast to that job's types, so
 * a mismatch throws ClassCastException.
 */
public final class DispatchTask implements Runnable {
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object target;
    public final int taskType;

    @Override
    public final void run() {
        int n = this.taskType;
        Object obj = this.target;
        Object obj2 = this.arg1;
        Object obj3 = this.arg2;
        Object obj4 = this.arg3;
        switch (n) {
            // Type 0: target is a CommentsPresenter, and the three arguments are strings for the
            // comments request.
            case 0: {
                CommentsPresenter commentsPresenter = (CommentsPresenter) obj;
                String str = (String) obj2;
                String str2 = (String) obj3;
                String str3 = (String) obj4;
                commentsPresenter.getClass();
                try {
                    ApiCall<List<CommentModel>> call = ApiClient.getApi().getComments(str, str2, str3);
                    call.enqueue(new CommentsCallback(commentsPresenter));
                    return;
                } catch (Exception exception) {
                    exception.getLocalizedMessage();
                    return;
                }
            }
            // Any other type schedules a transport event through the backend named by the context.
            default: {
                EventScheduler scheduler = (EventScheduler) obj;
                TransportContext transportContext = (TransportContext) obj2;
                ScheduleCallback callback = (ScheduleCallback) obj3;
                TransportEvent event = (TransportEvent) obj4;
                scheduler.getClass();
                Logger logger = EventScheduler.LOGGER;
                try {
                    TransportBackend backend = scheduler.backendRegistry.get(transportContext.getBackendName());
                    // An unregistered backend is only logged; nothing is scheduled.
                    if (backend == null) {
                        String string2 = String.format("Transport backend '%s' is not registered", transportContext.getBackendName());
                        logger.warning(string2);
                        new IllegalArgumentException(string2);
                        callback.getClass();
                        return;
                    }
                    DecoratedEvent decoratedEvent = backend.decorate(event);
                    // Scheduling runs inside the scheduler's guard, after the backend has
                    // decorated the event.
                    scheduler.guard.runCriticalSection(new ScheduleAction(scheduler, transportContext, decoratedEvent, 0));
                    callback.getClass();
                    return;
                } catch (Exception exception) {
                    logger.warning("Error scheduling event " + exception.getMessage());
                    callback.getClass();
                }
            }
        }
    }

    public DispatchTask(Object object, Object object2, Object object3, Object object4, int n) {
        this.taskType = n;
        this.target = object;
        this.arg1 = object2;
        this.arg2 = object3;
        this.arg3 = object4;
    }
}
