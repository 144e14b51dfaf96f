/*
 * Routes the writer-books answer to the presenter's view, choosing between showBooks and
 * onBooksEmpty.
 */
package writerdetails;

import com.selveno.baghstore.Models.BookModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A writer's books (books_writer) for WriterDetailsActivity; none, or a failure, shows the empty state.
 */
public final class WriterBooksCallback implements Callback<List<BookModel>> {
    public final WriterDetailsPresenter presenter;

    public WriterBooksCallback(WriterDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<List<BookModel>> call, Response<List<BookModel>> response) {
        // An empty but non-null list still goes to showBooks, not onBooksEmpty.
        if (response.isSuccessful() && response.body() != null) presenter.view.showBooks(response.body());
        else presenter.view.onBooksEmpty();
    }

    @Override
    public void onFailure(Call<List<BookModel>> call, Throwable t) {
        // Every failure type, not only IOException, ends in the empty state with no error message.
        presenter.view.onBooksEmpty();
    }
}
