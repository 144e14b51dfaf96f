package bookinfo;

import android.content.DialogInterface;

import com.selveno.baghstore.BookInfo.BookInfoActivity;
import com.selveno.baghstore.Models.ProfileModel;

import app.network.ApiClient;
import app.ui.AppState;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * "تغییر پروفایل" of the username dialog: loads the user's profile, which the page copies into
 * AppState before it opens EditActivity (onProfileLoaded).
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
        activity.setProgressVisibility(0);
        ApiClient.getApiService().getProfile(AppState.phone).enqueue(new Callback<ProfileModel>() {
            @Override
            public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                activity.setProgressVisibility(8);
                if (response.isSuccessful()) activity.onProfileLoaded(response.body());
                else activity.showError(" لطفا مجدد تلاش کنید.");
            }

            @Override
            public void onFailure(Call<ProfileModel> call, Throwable t) {
                activity.setProgressVisibility(8);
                activity.showError("خطا در اتصال به اینترنت!");
            }
        });
    }
}
