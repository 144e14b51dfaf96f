/*
 * Retrofit callback for a success-flag response such as logout: it notifies the view only on a
 * positive result and shows a message only for IOException failures, ignoring other errors.
 */
package profile;

import com.selveno.baghstore.Models.SuccessModel;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SuccessCallback implements Callback<SuccessModel> {
    public final ProfilePresenter presenter;

    public SuccessCallback(ProfilePresenter profilePresenter) {
        this.presenter = profilePresenter;
    }

    @Override
    public void onResponse(Call<SuccessModel> call, Response<SuccessModel> response) {
        SuccessModel body = response.body();
        // The body is checked first because an error response has no body; a false success flag
        // leads to no view call.
        if (body != null && response.isSuccessful() && body.getSuccess()) {
            presenter.view.onSuccess();
        }
    }

    @Override
    public void onFailure(Call<SuccessModel> call, Throwable th) {
        if (th instanceof IOException) {
            presenter.view.showMessage("خطا در اتصال به اینترنت!");
        }
    }
}
