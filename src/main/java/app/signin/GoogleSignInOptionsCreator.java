/*
 * Rebuilds a GoogleSignInOptions from a Parcel with the same header-driven loop as the account
 * creator. Each header's low 16 bits choose one of ten field numbers, and the value is kept in a
 * local. The constructor receives all of them once the position reaches the bound from b_2.k.
 * Fields 4 to 6 are booleans that start false, and the other fields start null or 0 if absent.
 */
package app.signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

import x4.b_2;

public final class GoogleSignInOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = b_2.k(parcel);
        ArrayList field9 = null;
        ArrayList scopes = null;
        Account account = null;
        String field7 = null;
        String field8 = null;
        String field10 = null;
        boolean field4 = false;
        boolean field5 = false;
        boolean field6 = false;
        int field1 = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // A header of 0x00040003, for example, casts to 3 and reads the Account; unmatched
            // numbers go to b_2.j and are not kept.
            switch ((char) readInt) {
                case 1:
                    field1 = b_2.h(parcel, readInt);
                    break;
                case 2:
                    scopes = b_2.e(parcel, readInt, Scope.CREATOR);
                    break;
                case 3:
                    account = (Account) b_2.b(parcel, readInt, Account.CREATOR);
                    break;
                case 4:
                    field4 = b_2.g(parcel, readInt);
                    break;
                case 5:
                    field5 = b_2.g(parcel, readInt);
                    break;
                case 6:
                    field6 = b_2.g(parcel, readInt);
                    break;
                case 7:
                    field7 = b_2.c(parcel, readInt);
                    break;
                case 8:
                    field8 = b_2.c(parcel, readInt);
                    break;
                case 9:
                    // Field 9 is a list built with the r4.a_2 creator; it is not handed to the
                    // constructor directly but first passed through GoogleSignInOptions.n.
                    field9 = b_2.e(parcel, readInt, r4.a_2.CREATOR);
                    break;
                case 10:
                    field10 = b_2.c(parcel, readInt);
                    break;
                default:
                    b_2.j(parcel, readInt);
                    break;
            }
        }
        b_2.f(parcel, end);
        return new GoogleSignInOptions(field1, scopes, account, field4, field5, field6, field7, field8, GoogleSignInOptions.n(field9), field10);
    }

    @Override
    public final Object[] newArray(int i) {
        return new GoogleSignInOptions[i];
    }
}
