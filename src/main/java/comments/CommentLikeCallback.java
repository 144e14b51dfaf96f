package comments;

import app.coroutines.ApiCall;
import app.coroutines.ApiCallback;
import app.coroutines.ApiResponse;

import com.selveno.baghstore.Models.SuccessModel;

import java.io.IOException;

public final class CommentLikeCallback implements ApiCallback<SuccessModel> {
    public final CommentsPresenter presenter;

    @Override
    public final void onResponse(ApiCall<SuccessModel> call, ApiResponse<SuccessModel> response) {
        ApiResponse<SuccessModel> response2 = (ApiResponse<SuccessModel>) response;
        // hideLoading runs only for a successful response with a body, whatever the success flag
        // says.
        if (response2.body != null && response2.raw.successful) {
            SuccessModel successModel = response2.body;
            successModel.getSuccess();
            this.presenter.view.hideLoading();
        }
    }

    public CommentLikeCallback(CommentsPresenter commentsPresenter) {
        this.presenter = commentsPresenter;
    }

    @Override
    public final void onFailure(ApiCall<SuccessModel> apiCall, Throwable th) {
        // I/O failures show a message; other failures are silent.
        if (th instanceof IOException) {
            this.presenter.view.showShortMessage("خطا در اتصال به اینترنت!");
        }
    }
}
