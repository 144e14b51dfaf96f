/*
 * Wraps a remote binder as an AuthService when no local implementation exists; asBinder returns
 * that same binder.
 */
package app.auth;

import android.os.IBinder;
import android.os.IInterface;

public final class AuthServiceStub implements AuthService, IInterface {
    public final IBinder binder;

    public AuthServiceStub(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.binder;
    }
}
