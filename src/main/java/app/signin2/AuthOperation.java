/*
 * Base for operations run on SignInClient; passes o4.a_2.a and the given client upward.
 */
package app.signin2;

public abstract class AuthOperation<R extends u4.h_2> extends com.google.android.gms.common.api.internal.a_2<R, SignInClient> {
    public AuthOperation(v4.a0_2 client) {
        super(o4.a_2.a, client);
    }
}
