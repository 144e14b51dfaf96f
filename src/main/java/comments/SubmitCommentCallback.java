/*
 * Handles the reply to a rated comment sent by SubmitRatingTask in mode 0. An HTTP success with a
 * body passes the server's success flag to setLoading, and anything else shows a retry message.
 * Every outcome, including network failure, ends by hiding the progress indicator with 8
 * (View.GONE); only I/O failures show the fixed connection message.
 */
package comments;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.selveno.baghstore.Models.SuccessModel;

import java.io.IOException;

public final class SubmitCommentCallback implements Callback<SuccessModel> {
    public final CommentsPresenter presenter;

    @Override
    public final void onResponse(Call<SuccessModel> call, Response<SuccessModel> response) {
        Response<SuccessModel> response2 = (Response<SuccessModel>) response;
        CommentsPresenter presenter = this.presenter;
        if (response2.isSuccessful() && response2.body() != null) {
            CommentsPresenter commentsPresenter = presenter;
            SuccessModel successModel2 = response2.body();
            boolean bl = successModel2.getSuccess();
            // The view decides what a false flag means; no message is shown here for it.
            commentsPresenter.view.setLoading(bl);
        } else {
            presenter.view.showShortMessage(" لطفا مجدد تلاش کنید.");
        }
        presenter.view.setProgressVisibility(8);
    }

    public SubmitCommentCallback(CommentsPresenter commentsPresenter) {
        this.presenter = commentsPresenter;
    }

    @Override
    public final void onFailure(Call<SuccessModel> call, Throwable throwable) {
        if (throwable instanceof IOException) {
            this.presenter.view.showShortMessage("خطا در اتصال به اینترنت!");
        }
        this.presenter.view.setProgressVisibility(8);
    }
}
