/*
 * Runs a revoke request: i casts the client to SignInClient and calls revokeAccess with a callback
 * that wraps this operation, passing the client's signInOptions. b returns the status itself as
 * the result.
 */
package app.signin2;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import v4.a0_2;

public final class RevokeAccessOperation extends AuthOperation {
    public RevokeAccessOperation(a0_2 client) {
        super(client);
    }

    @Override
    public final u4.h_2 b(Status status) {
        return status;
    }

    @Override
    public final void i(u4.a_2.e_2 anyClient) throws RemoteException {
        SignInClient signInClient = (SignInClient) anyClient;
        ((SignInService) signInClient.w()).revokeAccess(new RevokeAccessCallback(this), signInClient.signInOptions);
    }
}
