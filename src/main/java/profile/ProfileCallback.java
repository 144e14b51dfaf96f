/*
 * Retrofit callback for a profile request in which each path ends in one showProfile call: the
 * body on success, or null on an error status or a failure.
 */
package profile;

import com.selveno.baghstore.Models.ProfileModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ProfileCallback implements Callback<ProfileModel> {
    public final ProfilePresenter presenter;

    public ProfileCallback(ProfilePresenter profilePresenter) {
        this.presenter = profilePresenter;
    }

    @Override
    public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
        ProfileView profileView = presenter.view;
        if (!response.isSuccessful()) {
            profileView.showProfile(null);
            return;
        }
        // A successful response can still carry a null body, so showProfile must accept null here
        // too.
        profileView.showProfile(response.body());
    }

    @Override
    public void onFailure(Call<ProfileModel> call, Throwable th) {
        presenter.view.showProfile(null);
    }
}
