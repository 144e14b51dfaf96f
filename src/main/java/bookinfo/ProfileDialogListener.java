/*
 * Dismisses the username dialog, then starts the profile request whose answer ProfileLoadCallback
 * hands to the page.
 */
package bookinfo;

import android.content.DialogInterface;

import com.selveno.baghstore.BookInfo.BookInfoActivity;

import app.bookstore.network.ProfileLoadCallback;
import app.network.ApiClient;
import app.ui.AppState;

/**
 * "تغییر پروفایل" of the username dialog: loads the user's profile (ProfileLoadCallback).
 */
public final class ProfileDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final BookInfoActivity activity;

    public ProfileDialogListener(int kind, BookInfoActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // 0 is View.VISIBLE. ProfileLoadCallback sets it back to 8 on success, error or failure.
        activity.setProgressVisibility(0);
        // The profile is looked up by AppState.phone, which stays "0" until it has loaded.
        ApiClient.getApiService().getProfile(AppState.phone).enqueue(new ProfileLoadCallback(activity.presenter));
    }
}
