package app.bookstore.network;

import com.selveno.baghstore.Models.ProfileModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's profile for the book page's username dialog; the page copies it into AppState before
 * it opens EditActivity (onProfileLoaded).
 */
public final class ProfileLoadCallback implements Callback<ProfileModel> {
    public final BookPresenter presenter;

    public ProfileLoadCallback(BookPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
        presenter.view.setProgressVisibility(8);
        if (response.isSuccessful()) presenter.view.onProfileLoaded(response.body());
        else presenter.view.showError(" لطفا مجدد تلاش کنید.");
    }

    @Override
    public void onFailure(Call<ProfileModel> call, Throwable t) {
        presenter.view.setProgressVisibility(8);
        presenter.view.showError("خطا در اتصال به اینترنت!");
    }
}
