/*
 * Handles a verification result for the login presenter and calls the view only on confirmed
 * success. It never changes progress visibility or shows a message, and a failed call does
 * nothing.
 */
package app.login;

import com.selveno.baghstore.Models.SuccessModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SuccessCallback implements Callback<SuccessModel> {
    public final LoginPresenter presenter;

    public SuccessCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<SuccessModel> call, Throwable t) {

    }

    @Override
    public void onResponse(Call<SuccessModel> call, Response<SuccessModel> r) {
        SuccessModel model = r.body();

        // onVerifySuccess runs only when a body arrives with a successful response and reports
        // success.
        if (model != null && r.isSuccessful() && model.getSuccess()) {
            LoginView view = presenter.view;
            view.onVerifySuccess();
        }
    }
}
