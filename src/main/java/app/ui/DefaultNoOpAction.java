/*
 * Zero-argument Kotlin function that does nothing and returns Unit; showAlertDialog uses its
 * shared INSTANCE as the positive action when bit 16 is set.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultNoOpAction extends Lambda<Unit> implements Function0<Unit> {
    public static final DefaultNoOpAction INSTANCE = new DefaultNoOpAction();
    public DefaultNoOpAction() { super(0); }

    @Override
    public final Unit invoke() { return Unit.INSTANCE; }
}
