/*
 * Orders Scope objects by comparing their e fields with compareTo, giving the same order as
 * ScopeComparator. It keeps no fields, so the static INSTANCE can be shared instead of creating
 * new comparators.
 */
package app.signin;

import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeIdComparator implements Comparator {
    public static final ScopeIdComparator INSTANCE = new ScopeIdComparator();

    public ScopeIdComparator() {
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        Scope scope2 = (Scope) obj2;
        Parcelable.Creator<GoogleSignInAccount> creator = GoogleSignInAccount.CREATOR;
        return scope.e.compareTo(scope2.e);
    }
}
