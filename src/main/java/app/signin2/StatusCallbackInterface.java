/*
 * Two status callbacks a service can invoke; StatusCallbackStub makes both throw until a subclass
 * overrides them.
 */
package app.signin2;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public interface StatusCallbackInterface extends IInterface {
    void onError(Status status) throws RemoteException;

    void onResult(Status status) throws RemoteException;
}
