package comments;

import app.coroutines.ApiCall;
import app.coroutines.ApiCallback;
import app.coroutines.ApiResponse;

import com.selveno.baghstore.Models.SuccessModel;

import java.io.IOException;

public final class CommentReportCallback implements ApiCallback<SuccessModel> {
    public final CommentsPresenter presenter;

    @Override
    public final void onResponse(ApiCall<SuccessModel> call, ApiResponse<SuccessModel> response) {
        ApiResponse<SuccessModel> response2 = (ApiResponse<SuccessModel>) response;
        // Reloads comments on any successful response with a body; the success flag is not
        // consulted.
        if (response2.body != null && response2.raw.successful) {
            SuccessModel successModel = response2.body;
            successModel.getSuccess();
            CommentsView commentsView = this.presenter.view;
            commentsView.refreshComments();
        }
    }

    public CommentReportCallback(CommentsPresenter commentsPresenter) {
        this.presenter = commentsPresenter;
    }

    @Override
    public final void onFailure(ApiCall<SuccessModel> apiCall, Throwable th) {
        // I/O failures show a message; other failures are ignored, and nothing is refreshed.
        if (th instanceof IOException) {
            this.presenter.view.showShortMessage("خطا در اتصال به اینترنت!");
        }
    }
}
