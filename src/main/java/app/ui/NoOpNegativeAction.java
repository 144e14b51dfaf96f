package app.ui;

import w8.a_2;
import x8.h_2;

/**
 * Negative action chosen when showAlertDialog bit 32 is set; INSTANCE is reused.
 */
public final class NoOpNegativeAction extends h_2 implements a_2 {
    public static final NoOpNegativeAction INSTANCE = new NoOpNegativeAction();
    public NoOpNegativeAction() { super(0); }

    @Override
    public final Object f() { return l8.g_2.a; }
}
