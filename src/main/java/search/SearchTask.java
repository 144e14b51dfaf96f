package search;

import android.view.View;

import com.selveno.baghstore.Models.BookMainModel;
import com.selveno.baghstore.Models.WriterModel;
import com.selveno.baghstore.Search.SearchActivity;

import java.util.List;

import app.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * SearchActivity's search: kind 1 writers by name (with the user, for the hearts), kind 2 books by
 * name within a category.
 */
public final class SearchTask implements Runnable {
    public final SearchPresenter presenter;
    public final String query;
    public final String argument;
    public final int kind;

    public SearchTask(SearchPresenter presenter, String query, String argument, int kind) {
        this.presenter = presenter;
        this.query = query;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ApiClient.getService().searchWriters(query, argument).enqueue(new Callback<List<WriterModel>>() {
                @Override
                public void onResponse(Call<List<WriterModel>> call, Response<List<WriterModel>> response) {
                    if (response.body() != null) presenter.view.showWriters(response.body());
                    else hideProgress();
                }

                @Override
                public void onFailure(Call<List<WriterModel>> call, Throwable t) {
                    hideProgress();
                }
            });
        } else {
            ApiClient.getService().searchBooks(query, argument).enqueue(new Callback<List<BookMainModel>>() {
                @Override
                public void onResponse(Call<List<BookMainModel>> call, Response<List<BookMainModel>> response) {
                    if (response.body() != null) presenter.view.showBooks(response.body());
                    else hideProgress();
                }

                @Override
                public void onFailure(Call<List<BookMainModel>> call, Throwable t) {
                    hideProgress();
                }
            });
        }
    }

    private void hideProgress() {
        ((SearchActivity) presenter.view).progressBar.setVisibility(View.INVISIBLE);
    }
}
