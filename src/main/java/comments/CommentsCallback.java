/*
 * Receives the comment list requested by DispatchTask. It hands the response body straight to the
 * view's onCommentsLoaded without checking the HTTP status, then hides the progress indicator with
 * 8 (View.GONE).
 */
package comments;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.selveno.baghstore.Models.CommentModel;

import java.io.IOException;
import java.util.List;

public final class CommentsCallback implements Callback<List<CommentModel>> {
    public final CommentsPresenter presenter;

    @Override
    public final void onResponse(Call<List<CommentModel>> call, Response<List<CommentModel>> response) {
        ((CommentsPresenter)this.presenter).view.onCommentsLoaded(response.body());
        ((CommentsPresenter)this.presenter).view.setProgressVisibility(8);
    }

    /**
     * The presenter supplies the view that both callbacks write to.
     */
    public CommentsCallback(CommentsPresenter commentsPresenter) {
        this.presenter = commentsPresenter;
    }

    @Override
    public final void onFailure(Call<List<CommentModel>> call, Throwable throwable) {
        // Only I/O failures report; every failure hides progress.
        if (throwable instanceof IOException) {
            this.presenter.view.showShortMessage("خطا در اتصال به اینترنت!");
        }
        this.presenter.view.setProgressVisibility(8);
    }
}
