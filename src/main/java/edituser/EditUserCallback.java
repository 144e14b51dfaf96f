/*
 * Ends an edit_user_profile request on the edit screen. The loading view is hidden first on every
 * path. A body's result string then goes to onUpdateResult. An error status, an empty body or a
 * network failure becomes a retry or connection message.
 */
package edituser;

import android.view.View;

import com.selveno.baghstore.Models.ResponseEditProfileModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer to edit_user_profile: its result ("true", "false" or a message) goes to the view.
 */
public final class EditUserCallback implements Callback<ResponseEditProfileModel> {
    public final EditPresenter presenter;

    public EditUserCallback(EditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<ResponseEditProfileModel> call, Response<ResponseEditProfileModel> response) {
        presenter.view.setLoading(View.GONE);
        ResponseEditProfileModel body = response.body();
        // A successful status without a body is treated like an error.
        if (response.isSuccessful() && body != null) {
            presenter.view.onUpdateResult(body.getResult());
        } else {
            presenter.view.showMessage(" لطفا مجدد تلاش کنید.");
        }
    }

    @Override
    public void onFailure(Call<ResponseEditProfileModel> call, Throwable t) {
        presenter.view.setLoading(View.GONE);
        presenter.view.showMessage("خطا در اتصال به اینترنت!");
    }
}
