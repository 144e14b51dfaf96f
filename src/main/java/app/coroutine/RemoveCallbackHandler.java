/*
 * When invoked, removes the DispatchRunnable from its owner's handler, so a posted resume that has
 * not yet run is dropped; the argument is ignored and Unit is returned.
 */
package app.coroutine;

import core.Unit;

import function.Function1;

import lambda.Lambda;

public final class RemoveCallbackHandler extends Lambda implements Function1 {
    public final DispatchedContinuation owner;
    public final Runnable task;

    public RemoveCallbackHandler(DispatchedContinuation owner, DispatchRunnable task) {
        super(1);
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final Object invoke(Object value) {
        owner.handler.removeCallbacks(task);
        return Unit.INSTANCE;
    }
}
