package app.bookstore.network;

import com.selveno.baghstore.Models.CommentModel;

import java.util.List;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Passes the comment list to the view.
 */
public final class CommentListCallback implements Callback<List<CommentModel>> {
    public final BookPresenter presenter;

    public CommentListCallback(BookPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<List<CommentModel>> call, Response<List<CommentModel>> response) {
        // There are no checks here. The body, possibly null, goes to onCommentsLoaded whatever
        // response.isSuccessful() holds.
        presenter.view.onCommentsLoaded(response.body());
    }

    /**
     * Failures are ignored, and the view is not told.
     */
    @Override
    public void onFailure(Call<List<CommentModel>> call, Throwable th) {
    }
}
