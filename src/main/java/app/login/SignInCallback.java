/*
 * Handles the sign-in result for the login presenter. A successful response with a body goes to
 * the view's onSignIn, and any other response shows a retry snackbar. Progress is hidden after
 * every response and every failure.
 */
package app.login;

import android.view.View;

import com.selveno.baghstore.Models.SignInModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SignInCallback implements Callback<SignInModel> {
    public final LoginPresenter presenter;

    public SignInCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<SignInModel> call, Throwable t) {
        presenter.view.showSnackbar("خطا در اتصال به اینترنت!");
        presenter.view.setProgressVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<SignInModel> call, Response<SignInModel> response) {
        SignInModel model = response.body();

        // A 2xx status with a null body still takes the snackbar branch.
        if (model != null && response.isSuccessful()) {
            presenter.view.onSignIn(model);
        } else {
            presenter.view.showSnackbar(" لطفا مجدد تلاش کنید.");
        }

        presenter.view.setProgressVisibility(View.GONE);
    }
}
