package profile;

import com.selveno.baghstore.Models.SuccessModel;

import java.io.IOException;

import app.coroutines.ApiCall;
import app.coroutines.ApiCallback;
import app.coroutines.ApiResponse;

public final class SuccessCallback implements ApiCallback<SuccessModel> {
    public final ProfilePresenter presenter;

    public SuccessCallback(ProfilePresenter profilePresenter) {
        this.presenter = profilePresenter;
    }

    @Override
    public void onResponse(ApiCall<SuccessModel> call, ApiResponse<SuccessModel> response) {
        SuccessModel body = response.body;
        // onSuccess fires only when the call succeeded, a body arrived and that body reports
        // success; any other response is ignored.
        if (body != null && response.rawResponse.successful && body.getSuccess()) {
            presenter.view.onSuccess();
        }
    }

    @Override
    public void onFailure(ApiCall<SuccessModel> call, Throwable th) {
        // Only connection errors show a message; other failures are dropped.
        if (th instanceof IOException) {
            presenter.view.showMessage("خطا در اتصال به اینترنت!");
        }
    }
}
