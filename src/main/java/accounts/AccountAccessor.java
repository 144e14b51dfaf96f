/*
 * Wraps a given binder as an IInterface, exposing it through asBinder and pairing it with a fixed
 * interface descriptor string.
 */
package accounts;

import android.os.IBinder;
import android.os.IInterface;

public class AccountAccessor implements IInterface {

    public final IBinder binder;
    public final String descriptor;

    public AccountAccessor(IBinder binder) {
        this.binder = binder;
        this.descriptor = "com.google.android.gms.common.internal.IAccountAccessor";
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
