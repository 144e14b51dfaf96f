/*
 * Service calls made by the two operations, each taking the callback that receives the status and
 * the client's rebuilt GoogleSignInOptions.
 */
package app.signin2;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public interface SignInService extends IInterface {
    void revokeAccess(RevokeAccessCallback revokeAccessCallback, GoogleSignInOptions googleSignInOptions) throws RemoteException;

    void signOut(SignOutCallback signOutCallback, GoogleSignInOptions googleSignInOptions) throws RemoteException;
}
