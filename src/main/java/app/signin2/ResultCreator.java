/*
 * Rebuilds a SignInResultParcel by reading headers until the parcel position reaches the end value
 * from b_2.k. Field ids 1, 2 and 3 go to code, kind and extras, and any other id is handed to
 * b_2.j.
 */
package app.signin2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import x4.b_2;

public final class ResultCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = b_2.k(parcel);
        Bundle bundle = null;
        // Fields missing from the parcel keep these defaults: code and kind 0, extras null.
        int i = 0;
        int i2 = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // the low 16 bits of the header hold the field id
            char c = (char) readInt;
            if (c == 1) {
                i = b_2.h(parcel, readInt);
            } else if (c == 2) {
                i2 = b_2.h(parcel, readInt);
            } else if (c != 3) {
                b_2.j(parcel, readInt);
            } else {
                bundle = b_2.a(parcel, readInt);
            }
        }
        b_2.f(parcel, end);
        return new SignInResultParcel(i, i2, bundle);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new SignInResultParcel[i];
    }
}
