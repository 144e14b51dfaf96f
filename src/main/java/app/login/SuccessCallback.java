package app.login;

import com.selveno.baghstore.Models.SuccessModel;

import app.coroutines.ApiCall;
import app.coroutines.ApiCallback;
import app.coroutines.ApiResponse;

public final class SuccessCallback implements ApiCallback<SuccessModel> {
    public final LoginPresenter presenter;

    public SuccessCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * A failure shows no message and leaves the progress indicator unchanged.
     */
    @Override
    public void onFailure(ApiCall<SuccessModel> call, Throwable t) {

    }

    @Override
    public void onResponse(ApiCall<SuccessModel> call, ApiResponse<SuccessModel> r) {
        SuccessModel model = r.body;

        // onVerifySuccess runs whenever a body arrives with a successful response, whatever
        // getSuccess returns.
        if (model != null && r.raw.successful) {
            LoginView view = presenter.view;
            model.getSuccess();
            view.onVerifySuccess();
        }
    }
}
