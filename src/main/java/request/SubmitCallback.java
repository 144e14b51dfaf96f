/*
 * Hands the writers found by a search to the view. A null body is routed to onFailure, which only
 * hides SearchActivity's progress bar.
 */
package request;

import android.view.View;

import com.selveno.baghstore.Models.WriterModel;
import com.selveno.baghstore.Search.SearchActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import search.SearchPresenter;

/**
 * The writers that SearchActivity's search found (QueuedTaskRunnable kind 2); without them only the
 * progress is hidden.
 */
public final class SubmitCallback implements Callback<List<WriterModel>> {
    public final SearchPresenter presenter;

    public SubmitCallback(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<List<WriterModel>> call, Response<List<WriterModel>> response) {
        // Only the body is checked, not the status. In Retrofit an unsuccessful response has a
        // null body, so it also lands in onFailure.
        if (response.body() != null) presenter.view.showWriters(response.body());
        else onFailure(call, null);
    }

    /**
     * Casts view to SearchActivity, so the presenter's view must be that activity. t is null when
     * this is called from onResponse.
     */
    @Override
    public void onFailure(Call<List<WriterModel>> call, Throwable t) {
        ((SearchActivity) presenter.view).progressBar.setVisibility(View.INVISIBLE);
    }
}
