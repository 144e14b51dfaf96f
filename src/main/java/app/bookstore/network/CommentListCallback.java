package app.bookstore.network;

import com.selveno.baghstore.Models.CommentModel;

import java.util.List;

import app.coroutines.a0_2;
import app.coroutines.b_2;
import app.coroutines.d_2;

/**
 * Passes the comment list to the view.
 */
public final class CommentListCallback implements d_2<List<CommentModel>> {
    public final BookPresenter presenter;

    public CommentListCallback(BookPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void d(b_2<List<CommentModel>> call, a0_2<List<CommentModel>> response) {
        // There are no checks here. The body, possibly null, goes to showComments whatever
        // response.a.q holds.
        presenter.view.showComments(response.b);
    }

    /**
     * Failures are ignored, and the view is not told.
     */
    @Override
    public void f(b_2<List<CommentModel>> call, Throwable th) {
    }
}
