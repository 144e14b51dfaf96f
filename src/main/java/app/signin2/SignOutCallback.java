/*
 * Passes a sign-out status to SignOutOperation.e, but only through onError; an onResult call still
 * reaches the stub and throws.
 */
package app.signin2;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class SignOutCallback extends StatusCallbackStub {
    public final SignOutOperation operation;

    public SignOutCallback(SignOutOperation signOutOperation) {
        this.operation = signOutOperation;
    }

    @Override
    public final void onError(Status status) throws RemoteException {
        this.operation.e(status);
    }
}
