/*
 * Both defaults throw UnsupportedOperationException, so each subclass must override whichever
 * callback its operation expects.
 */
package app.signin2;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public class StatusCallbackStub extends StatusCallback {
    @Override
    public void onError(Status status) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onResult(Status status) throws RemoteException {
        throw new UnsupportedOperationException();
    }
}
