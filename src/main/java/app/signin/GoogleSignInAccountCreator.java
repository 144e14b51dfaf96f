/*
 * Rebuilds a GoogleSignInAccount from a Parcel by reading numbered fields until the parcel
 * position reaches the bound returned by b_2.k. All twelve values then go to the constructor in
 * field-number order. Each field is tagged by a header int whose low 16 bits pick the field, so
 * fields may arrive in any order. Any field that is absent keeps its starting value. newArray
 * supplies typed arrays for the Parcelable.Creator contract.
 */
package app.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

import x4.b_2;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = b_2.k(parcel);
        String field2 = null;
        String field3 = null;
        String field4 = null;
        String field5 = null;
        Uri uri = null;
        String field7 = null;
        String field9 = null;
        ArrayList scopes = null;
        String field11 = null;
        String field12 = null;
        long field8 = 0;
        int field1 = 0;
        // Numbers with no matching case fall to the default branch, which hands them to b_2.j
        // instead of storing anything, so an unknown field number does not end the loop.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header: a header of 0x00100008 gives
            // 8 and selects the long field.
            switch ((char) readInt) {
                case 1:
                    field1 = b_2.h(parcel, readInt);
                    break;
                case 2:
                    field2 = b_2.c(parcel, readInt);
                    break;
                case 3:
                    field3 = b_2.c(parcel, readInt);
                    break;
                case 4:
                    field4 = b_2.c(parcel, readInt);
                    break;
                case 5:
                    field5 = b_2.c(parcel, readInt);
                    break;
                case 6:
                    uri = (Uri) b_2.b(parcel, readInt, Uri.CREATOR);
                    break;
                case 7:
                    field7 = b_2.c(parcel, readInt);
                    break;
                case 8:
                    b_2.l(parcel, readInt, 8);
                    field8 = parcel.readLong();
                    break;
                case 9:
                    field9 = b_2.c(parcel, readInt);
                    break;
                case 10:
                    scopes = b_2.e(parcel, readInt, Scope.CREATOR);
                    break;
                case 11:
                    field11 = b_2.c(parcel, readInt);
                    break;
                case 12:
                    field12 = b_2.c(parcel, readInt);
                    break;
                default:
                    b_2.j(parcel, readInt);
                    break;
            }
        }
        b_2.f(parcel, end);
        // Fields never seen stay null, or 0 for field1 and field8.
        return new GoogleSignInAccount(field1, field2, field3, field4, field5, uri, field7, field8, field9, scopes, field11, field12);
    }

    @Override
    public final Object[] newArray(int i) {
        return new GoogleSignInAccount[i];
    }
}
