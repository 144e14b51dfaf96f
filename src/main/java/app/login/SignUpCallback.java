/*
 * Handles the sign-up result, which arrives as a list. On a successful response with a body, the
 * first element goes to the view's onSignUp; otherwise a retry snackbar is shown. Progress is
 * hidden after either outcome.
 */
package app.login;

import android.view.View;

import com.selveno.baghstore.Models.SignUpModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SignUpCallback implements Callback<List<SignUpModel>> {
    public final LoginPresenter presenter;

    public SignUpCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<List<SignUpModel>> call, Throwable t) {
        // A network failure only hides progress and shows no message, unlike SignInCallback.
        presenter.view.setProgressVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<List<SignUpModel>> call, Response<List<SignUpModel>> response) {
        List<SignUpModel> models = response.body();

        if (models != null && response.isSuccessful()) {
            presenter.view.onSignUp(models.get(0));
        } else {
            presenter.view.showSnackbar(" لطفا مجدد تلاش کنید.");
        }

        presenter.view.setProgressVisibility(View.GONE);
    }
}
