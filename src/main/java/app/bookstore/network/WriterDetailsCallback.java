/*
 * Forwards the writer list to the view's onWritersLoaded without checking isSuccessful, so an
 * error reply hands over a null list. Network failures are ignored.
 */
package app.bookstore.network;

import com.selveno.baghstore.Models.DetailsWriterModel;

import java.util.List;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Passes the writer details to the view.
 */
public final class WriterDetailsCallback implements Callback<List<DetailsWriterModel>> {
    public final BookPresenter presenter;

    public WriterDetailsCallback(BookPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<List<DetailsWriterModel>> call, Response<List<DetailsWriterModel>> response) {
        // A NullPointerException here, including one from an unset presenter.view, is caught and
        // printed instead of escaping onResponse.
        try {
            presenter.view.onWritersLoaded(response.body());
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<List<DetailsWriterModel>> call, Throwable th) {
    }
}
