/*
 * Orders Scope objects by calling compareTo on their e fields; passing anything but a Scope throws
 * ClassCastException.
 */
package app.signin;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeComparator implements Comparator {
    public ScopeComparator() {
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        Scope scope2 = (Scope) obj2;
        return scope.e.compareTo(scope2.e);
    }
}
