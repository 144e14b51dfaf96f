/*
 * Runnable that resumes the stored continuation through the dispatcher with Unit as the value, so
 * a resume can be posted to a handler and later removed by RemoveCallbackHandler.
 */
package app.coroutine;

import async.ResumableContinuation;
import async.ResumableContinuationImpl;

import core.Unit;

public final class DispatchRunnable implements Runnable {
    public final ResumableContinuation dispatcher;
    public final DispatchedContinuation continuation;

    public DispatchRunnable(ResumableContinuationImpl dispatcher, DispatchedContinuation continuation) {
        this.dispatcher = dispatcher;
        this.continuation = continuation;
    }

    @Override
    public final void run() {
        dispatcher.resumeOn(continuation, Unit.INSTANCE);
    }
}
