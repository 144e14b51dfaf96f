/*
 * Base for a local binder object that registers itself under a caller-given descriptor and sends
 * incoming transactions to handleTransaction, which subclasses override; the default here reports
 * every code as unhandled.
 */
package accounts;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class AccountStub extends Binder implements IInterface {

    public AccountStub(String interfaceDescriptor) {
        attachInterface(this, interfaceDescriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    public boolean handleTransaction(int code, Parcel data, Parcel reply) throws RemoteException {
        return false;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the user range go to the base Binder first
        if (code > 0xffffff) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // Reads and checks the interface token the caller wrote first, throwing on a mismatch,
            // so handleTransaction starts reading at the arguments.
            data.enforceInterface(getInterfaceDescriptor());
        }
        // High codes that the base Binder declined also end up here.
        return handleTransaction(code, data, reply);
    }
}
