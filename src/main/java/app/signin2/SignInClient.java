/*
 * The constructor rewrites the caller's GoogleSignInOptions into a version-3 copy with merged
 * scopes and a fresh random id, which the operation classes later send with each service call. q
 * turns the binder into a SignInService, either the in-process object or a new SignInServiceProxy.
 * x returns the same descriptor that q queries, so the two strings must stay equal.
 */
package app.signin2;

import android.accounts.Account;
import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.util.Base64;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class SignInClient extends w4.f_2 {
    public final GoogleSignInOptions signInOptions;

    public SignInClient(Context context, Looper looper, w4.c_2 settings, GoogleSignInOptions googleSignInOptions, u4.d_2.a_2 apiCallbacks, u4.d_2.b_2 apiListener) {
        super(context, looper, 91, settings, apiCallbacks, apiListener);
        boolean flag;
        boolean otherFlag;
        boolean addsScope = false;
        String text;
        String otherText;
        Account account;
        HashSet scopes;
        HashMap extras;
        if (googleSignInOptions != null) {
            new HashSet();
            new HashMap();
            scopes = new HashSet(googleSignInOptions.e);
            flag = googleSignInOptions.h;
            otherFlag = googleSignInOptions.i;
            addsScope = googleSignInOptions.g;
            text = googleSignInOptions.j;
            account = googleSignInOptions.f;
            otherText = googleSignInOptions.k;
            extras = GoogleSignInOptions.n(googleSignInOptions.l);
        } else {
            account = null;
            otherText = null;
            otherFlag = false;
            flag = false;
            text = null;
            scopes = new HashSet();
            extras = new HashMap();
        }
        // 16 random bytes become the Base64 id passed last to the rebuilt options, giving each
        // client instance a new id.
        byte[] randomBytes = new byte[16];
        h5.a_2.a.nextBytes(randomBytes);
        String randomId = Base64.encodeToString(randomBytes, 11);
        Set<Scope> set = settings.c;
        // Scopes from settings.c join the option scopes, and the HashSet drops duplicates.
        if (!set.isEmpty()) {
            for (Scope scope : set) {
                Scope[] scopeArr = new Scope[0];
                scopes.add(scope);
                scopes.addAll(Arrays.asList(scopeArr));
            }
        }
        // When both q and p are present, p is dropped; p on its own is kept.
        if (scopes.contains(GoogleSignInOptions.q)) {
            Scope scope2 = GoogleSignInOptions.p;
            if (scopes.contains(scope2)) {
                scopes.remove(scope2);
            }
        }
        // Example: addsScope true with an account and no scopes leaves o out; with no account, o
        // is added even when scopes is empty.
        if (addsScope && (account == null || !scopes.isEmpty())) {
            scopes.add(GoogleSignInOptions.o);
        }
        this.signInOptions = new GoogleSignInOptions(3, new ArrayList(scopes), account, addsScope, flag, otherFlag, text, otherText, extras, randomId);
    }

    @Override
    public final int p() {
        return 12451000;
    }

    @Override
    public final IInterface q(IBinder iBinder) {
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.signin.internal.ISignInService");
        if (queryLocalInterface instanceof SignInService) {
            return (SignInService) queryLocalInterface;
        }
        return new SignInServiceProxy(iBinder);
    }

    @Override
    public final String x() {
        return "com.google.android.gms.auth.api.signin.internal.ISignInService";
    }

    @Override
    public final String y() {
        return "com.google.android.gms.auth.api.signin.service.START";
    }
}
