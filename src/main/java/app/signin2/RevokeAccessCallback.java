/*
 * Forwards the status from the service's onResult call to the waiting RevokeAccessOperation
 * through its e method; onError keeps the stub's throwing version.
 */
package app.signin2;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class RevokeAccessCallback extends StatusCallbackStub {
    public final RevokeAccessOperation operation;

    public RevokeAccessCallback(RevokeAccessOperation revokeAccessOperation) {
        this.operation = revokeAccessOperation;
    }

    @Override
    public final void onResult(Status status) throws RemoteException {
        this.operation.e(status);
    }
}
