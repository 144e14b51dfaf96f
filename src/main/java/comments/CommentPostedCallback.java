package comments;

import app.coroutines.ApiCall;
import app.coroutines.ApiCallback;
import app.coroutines.ApiResponse;

import com.selveno.baghstore.Models.SuccessModel;

import java.io.IOException;

/**
 * Result handler for a reply posted by SubmitCommentTask.
 */
public final class CommentPostedCallback implements ApiCallback<SuccessModel> {
    public final CommentsPresenter presenter;

    @Override
    public final void onResponse(ApiCall<SuccessModel> call, ApiResponse<SuccessModel> response) {
        ApiResponse<SuccessModel> response2 = (ApiResponse<SuccessModel>) response;
        if (response2.body != null && response2.raw.successful) {
            CommentsPresenter commentsPresenter = this.presenter;
            SuccessModel successModel2 = response2.body;
            boolean bl = successModel2.getSuccess();
            // Submission state follows the server flag, but the long message is shown regardless
            // of its value.
            commentsPresenter.view.setSubmitted(bl);
            commentsPresenter.view.showLongMessage(" از نظر شما ممنونیم. نظر شما بعد از بررسی وتایید قابل مشاهده است.");
        } else {
            this.presenter.view.showShortMessage(" لطفا مجدد تلاش کنید.");
        }
        // The progress indicator is hidden after every response and every failure; 8 is View.GONE.
        this.presenter.view.setProgressVisibility(8);
    }

    public CommentPostedCallback(CommentsPresenter commentsPresenter) {
        this.presenter = commentsPresenter;
    }

    @Override
    public final void onFailure(ApiCall<SuccessModel> call, Throwable throwable) {
        if (throwable instanceof IOException) {
            this.presenter.view.showShortMessage("خطا در اتصال به اینترنت!");
        }
        this.presenter.view.setProgressVisibility(8);
    }
}
