/*
 * Configures a ServiceClient for the auth service: it supplies the start action, the interface
 * descriptor, a minimum version and an extras bundle for the service request. When a binder
 * connects, createServiceInterface turns it into an AuthService, reusing an in-process object if
 * the binder offers one and otherwise wrapping it in AuthServiceStub. requiresSignIn decides from
 * the client settings whether sign-in is needed.
 */
package app.auth;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.text.TextUtils;

import api.Api;
import api.ApiClient;
import authapi.AuthApis;
import authapi.AuthOptions;
import client.ClientSettings;
import client.ServiceClient;

public final class AuthServiceClient extends ServiceClient {
    /**
     * Created empty in the constructor and returned as the same instance by
     * getServiceRequestExtras, so entries a caller adds stay in it.
     */
    public final Bundle extras;

    public AuthServiceClient(Context context, Looper looper, ClientSettings settings, AuthOptions authOptions, ApiClient.ConnectionCallbacks connectionCallbacks, ApiClient.ConnectionFailedListener connectionFailedListener) {
        super(context, looper, 16, settings, connectionCallbacks, connectionFailedListener);
        if (authOptions != null) {
            throw new NoSuchMethodError();
        }
        this.extras = new Bundle();
    }

    @Override // client.ServiceClient
    public final Bundle getServiceRequestExtras() {
        return this.extras;
    }

    @Override // client.ServiceClient
    public final String getStartServiceAction() {
        return "com.google.android.gms.auth.service.START";
    }

    @Override // client.ServiceClient
    public final boolean requiresSignIn() {
        ClientSettings settings = this.clientSettings;
        Account account = settings.account;
        // Sign-in is reported as needed only when the account has a non-empty name and at least
        // one scope is requested; a null account counts as an empty name.
        if (!TextUtils.isEmpty(account != null ? account.name : null)) {
            Api api = AuthApis.API;
            if (settings.apiSettings.get(api) != null) {
                throw new NullPointerException();
            }
            if (!settings.scopes.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    @Override // api.ApiClient
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override // api.ApiClient
    public final IInterface createServiceInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // queryLocalInterface yields an object only when the binder registered this descriptor in
        // this process; otherwise the stub wraps the remote binder. The descriptor must match
        // getServiceDescriptor.
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.internal.IAuthService");
        return localInterface instanceof AuthService ? (AuthService) localInterface : new AuthServiceStub(iBinder);
    }

    @Override // api.ApiClient
    public final String getServiceDescriptor() {
        return "com.google.android.gms.auth.api.internal.IAuthService";
    }
}
