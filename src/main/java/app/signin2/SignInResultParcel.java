/*
 * Holds code, kind and an optional extras bundle, written as fields 1, 2 and 3 and read back by
 * ResultCreator.
 */
package app.signin2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class SignInResultParcel extends x4.a_2 {
    public static final Parcelable.Creator<SignInResultParcel> CREATOR = new ResultCreator();
    public final int code;
    public final Bundle extras;
    public final int kind;

    public SignInResultParcel(int i, int i2, Bundle bundle) {
        this.code = i;
        this.kind = i2;
        this.extras = bundle;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int headerStart = a0.n_2.B(parcel, 20293);
        // These field ids must match the ones ResultCreator switches on, or the values read back
        // as 0 or null.
        a0.n_2.w(parcel, 1, this.code);
        a0.n_2.w(parcel, 2, this.kind);
        a0.n_2.v(parcel, 3, this.extras);
        a0.n_2.C(parcel, headerStart);
    }
}
