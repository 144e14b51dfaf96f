/*
 * Handles the server's reply to a comment reply sent by SubmitCommentTask. A body with a success
 * code passes the success flag to the view and, when it is true, shows a long confirmation text;
 * any other reply shows a retry message. Both branches, and network failures, end by hiding the
 * progress indicator that the click listener made visible before starting the request.
 */
package comments;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.selveno.baghstore.Models.SuccessModel;

import java.io.IOException;

public final class CommentPostedCallback implements Callback<SuccessModel> {
    public final CommentsPresenter presenter;

    @Override
    public final void onResponse(Call<SuccessModel> call, Response<SuccessModel> response) {
        Response<SuccessModel> response2 = (Response<SuccessModel>) response;
        if (response2.body() != null && response2.isSuccessful()) {
            CommentsPresenter commentsPresenter = this.presenter;
            SuccessModel successModel2 = response2.body();
            boolean bl = successModel2.getSuccess();
            // Submission state follows the server flag; the thanks is shown only for a reply taken.
            commentsPresenter.view.setSubmitted(bl);
            if (bl) commentsPresenter.view.showLongMessage(" از نظر شما ممنونیم. نظر شما بعد از بررسی وتایید قابل مشاهده است.");
        } else {
            this.presenter.view.showShortMessage(" لطفا مجدد تلاش کنید.");
        }
        // 8 is View.GONE; it runs after both branches so the indicator shown on submit never stays
        // on screen.
        this.presenter.view.setProgressVisibility(8);
    }

    public CommentPostedCallback(CommentsPresenter commentsPresenter) {
        this.presenter = commentsPresenter;
    }

    @Override
    public final void onFailure(Call<SuccessModel> call, Throwable throwable) {
        // Only I/O errors produce a message, but every failure still hides progress below.
        if (throwable instanceof IOException) {
            this.presenter.view.showShortMessage("خطا در اتصال به اینترنت!");
        }
        this.presenter.view.setProgressVisibility(8);
    }
}
