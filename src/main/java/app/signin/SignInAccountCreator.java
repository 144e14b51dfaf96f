/*
 * Rebuilds a SignInAccount from a Parcel, reading only field numbers 4, 7 and 8 from each header's
 * low 16 bits and handing every other number to b_2.j. The nested account in field 7 is decoded
 * through GoogleSignInAccount.CREATOR. If the two string fields are absent they stay empty
 * strings, while an absent account stays null.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.SignInAccount;

import x4.b_2;

public final class SignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = b_2.k(parcel);
        String field4 = "";
        GoogleSignInAccount googleSignInAccount = null;
        String field8 = "";
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 4:
                    field4 = b_2.c(parcel, readInt);
                    break;
                case 7:
                    googleSignInAccount = (GoogleSignInAccount) b_2.b(parcel, readInt, GoogleSignInAccount.CREATOR);
                    break;
                case 8:
                    field8 = b_2.c(parcel, readInt);
                    break;
                default:
                    b_2.j(parcel, readInt);
                    break;
            }
        }
        b_2.f(parcel, end);
        // Arguments follow field order 4, 7, 8.
        return new SignInAccount(field4, googleSignInAccount, field8);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SignInAccount[i];
    }
}
