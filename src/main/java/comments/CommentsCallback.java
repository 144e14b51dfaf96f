package comments;

import app.coroutines.ApiCall;
import app.coroutines.ApiCallback;
import app.coroutines.ApiResponse;

import com.selveno.baghstore.Models.CommentModel;

import java.io.IOException;
import java.util.List;

public final class CommentsCallback implements ApiCallback<List<CommentModel>> {
    public final CommentsPresenter presenter;

    /**
     * Passes the body through without checking the response status, so showComments may receive
     * null.
     */
    @Override
    public final void onResponse(ApiCall<List<CommentModel>> call, ApiResponse<List<CommentModel>> response) {
        ((CommentsPresenter)this.presenter).view.showComments(response.body);
        ((CommentsPresenter)this.presenter).view.setProgressVisibility(8);
    }

    public CommentsCallback(CommentsPresenter commentsPresenter) {
        this.presenter = commentsPresenter;
    }

    @Override
    public final void onFailure(ApiCall<List<CommentModel>> call, Throwable throwable) {
        // Only I/O failures report and hide progress; other failures leave it visible.
        if (throwable instanceof IOException) {
            this.presenter.view.showShortMessage("خطا در اتصال به اینترنت!");
            this.presenter.view.setProgressVisibility(8);
        }
    }
}
