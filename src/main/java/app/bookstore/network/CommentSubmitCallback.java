package app.bookstore.network;

import com.selveno.baghstore.Models.SuccessModel;

import java.io.IOException;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Reports the outcome of sending a comment to the view.
 */
public final class CommentSubmitCallback implements Callback<SuccessModel> {
    public final BookPresenter presenter;

    public CommentSubmitCallback(BookPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<SuccessModel> call, Response<SuccessModel> response) {
        // A body whose success flag is false counts as a failure. So onCommentPosted only ever
        // receives true.
        if (response.body() != null && response.isSuccessful() && response.body().getSuccess()) {
            presenter.view.onCommentPosted(response.body().getSuccess());
            // This second message is shown only on success, after onCommentPosted.
            presenter.view.showMessage(" \u0627\u0632 \u0646\u0638\u0631 \u0634\u0645\u0627 \u0645\u0645\u0646\u0648\u0646\u06cc\u0645. \u0646\u0638\u0631 \u0634\u0645\u0627 \u0628\u0639\u062f \u0627\u0632 \u0628\u0631\u0631\u0633\u06cc \u0648\u062a\u0627\u06cc\u06cc\u062f \u0642\u0627\u0628\u0644 \u0645\u0634\u0627\u0647\u062f\u0647 \u0627\u0633\u062a.");
        } else {
            presenter.view.showError(" \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f.");
        }
        // Progress is hidden for every delivered response, successful or not.
        presenter.view.setProgressVisibility(8);
    }

    @Override
    public void onFailure(Call<SuccessModel> call, Throwable th) {
        // Only an IOException gets a message. Any other throwable just hides the progress.
        if (th instanceof IOException) {
            presenter.view.showError("\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a!");
        }
        presenter.view.setProgressVisibility(8);
    }
}
