package profile;

import com.selveno.baghstore.Models.ProfileModel;

import app.coroutines.ApiCall;
import app.coroutines.ApiCallback;
import app.coroutines.ApiResponse;

public final class ProfileCallback implements ApiCallback<ProfileModel> {
    public final ProfilePresenter presenter;

    public ProfileCallback(ProfilePresenter profilePresenter) {
        this.presenter = profilePresenter;
    }

    @Override
    public void onResponse(ApiCall<ProfileModel> call, ApiResponse<ProfileModel> response) {
        ProfileView profileView = presenter.view;
        // An unsuccessful response shows null even if a body was parsed.
        if (!response.rawResponse.successful) {
            profileView.showProfile(null);
            return;
        }
        // The body can still be null here, so showProfile must accept null.
        profileView.showProfile(response.body);
    }

    @Override
    public void onFailure(ApiCall<ProfileModel> call, Throwable th) {
        presenter.view.showProfile(null);
    }
}
