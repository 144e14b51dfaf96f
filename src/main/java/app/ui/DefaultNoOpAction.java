package app.ui;

import w8.a_2;
import x8.h_2;

/**
 * Stands in for the positive action when showAlertDialog bit 16 is set; INSTANCE is shared.
 */
public final class DefaultNoOpAction extends h_2 implements a_2 {
    public static final DefaultNoOpAction INSTANCE = new DefaultNoOpAction();
    public DefaultNoOpAction() { super(0); }

    @Override
    public final Object f() { return l8.g_2.a; }
}
