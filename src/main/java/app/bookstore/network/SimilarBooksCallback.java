package app.bookstore.network;

import com.selveno.baghstore.Models.BookModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passes the similar books of the page's book to the view; failures are ignored, as for the writers.
 */
public final class SimilarBooksCallback implements Callback<List<BookModel>> {
    public final BookPresenter presenter;

    public SimilarBooksCallback(BookPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<List<BookModel>> call, Response<List<BookModel>> response) {
        if (response.isSuccessful() && response.body() != null) {
            presenter.view.onRecommendedLoaded(response.body());
        }
    }

    @Override
    public void onFailure(Call<List<BookModel>> call, Throwable th) {
    }
}
