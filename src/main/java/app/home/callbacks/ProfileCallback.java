/*
 * Handles the home presenter's profile request. A successful response with a body shows the
 * profile, and other responses show a retry snackbar. Every response or failure ends by hiding the
 * progress view.
 */
package app.home.callbacks;

import android.view.View;

import com.selveno.baghstore.Models.ProfileModel;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ProfileCallback implements Callback<ProfileModel> {
    public final HomePresenter presenter;

    public ProfileCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
        ProfileModel body = response.body();
        boolean successful = response.isSuccessful();
        // Unlike the main data load, getSuccess() is not checked. A non-null body in a successful
        // response is enough.
        if (successful && body != null) {
            presenter.view.showProfile(body);
        } else {
            presenter.view.showSnackbar(" لطفا مجدد تلاش کنید.");
        }
        presenter.view.setProgressVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<ProfileModel> call, Throwable throwable) {
        // Only network IOExceptions show the retry message; other failures just hide the progress
        // view.
        if (throwable instanceof IOException) {
            presenter.view.showSnackbar(" لطفا مجدد تلاش کنید.");
        }
        presenter.view.setProgressVisibility(View.GONE);
    }
}
