package app.login;

import android.view.View;

import com.selveno.baghstore.Models.SignUpModel;

import java.util.List;

import app.coroutines.ApiCall;
import app.coroutines.ApiCallback;
import app.coroutines.ApiResponse;

public final class SignUpCallback implements ApiCallback<List<SignUpModel>> {
    public final LoginPresenter presenter;

    public SignUpCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(ApiCall<List<SignUpModel>> call, Throwable t) {
        // A failure only hides the progress indicator and shows no message.
        presenter.view.setProgressVisibility(View.GONE);
    }

    @Override
    public void onResponse(ApiCall<List<SignUpModel>> call, ApiResponse<List<SignUpModel>> response) {
        List<SignUpModel> models = response.body;

        // Only the first element is passed on; an empty list throws IndexOutOfBoundsException.
        if (models != null && response.raw.successful) {
            presenter.view.onSignUp(models.get(0));
        } else {
            presenter.view.showSnackbar(" لطفا مجدد تلاش کنید.");
        }

        presenter.view.setProgressVisibility(View.GONE);
    }
}
