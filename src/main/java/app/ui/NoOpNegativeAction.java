/*
 * Zero-argument Kotlin function that does nothing and returns Unit; showAlertDialog always passes
 * its INSTANCE to NegativeClickListener as the negative action.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpNegativeAction extends Lambda<Unit> implements Function0<Unit> {
    public static final NoOpNegativeAction INSTANCE = new NoOpNegativeAction();
    public NoOpNegativeAction() { super(0); }

    @Override
    public final Unit invoke() { return Unit.INSTANCE; }
}
