/*
 * Retrofit callback for a like request on a comment. A reply with a body and a success code hides
 * the loading state through the presenter's view, and an I/O failure shows a fixed short message;
 * any other outcome leaves the view as it is.
 */
package comments;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.selveno.baghstore.Models.SuccessModel;

import java.io.IOException;

public final class CommentLikeCallback implements Callback<SuccessModel> {
    public final CommentsPresenter presenter;

    @Override
    public final void onResponse(Call<SuccessModel> call, Response<SuccessModel> response) {
        Response<SuccessModel> response2 = (Response<SuccessModel>) response;
        if (response2.body() != null && response2.isSuccessful()) {
            SuccessModel successModel = response2.body();
            // The success flag is read but not used, so loading is hidden whether the server
            // reports true or false.
            successModel.getSuccess();
            this.presenter.view.hideLoading();
        }
    }

    public CommentLikeCallback(CommentsPresenter commentsPresenter) {
        this.presenter = commentsPresenter;
    }

    @Override
    public final void onFailure(Call<SuccessModel> apiCall, Throwable th) {
        if (th instanceof IOException) {
            this.presenter.view.showShortMessage("خطا در اتصال به اینترنت!");
        }
    }
}
