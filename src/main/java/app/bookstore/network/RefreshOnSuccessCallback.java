/*
 * Calls the view's hideLoading only when a reply has a body whose success flag is true. Every
 * other reply is ignored, with no error text and no progress change.
 */
package app.bookstore.network;

import com.selveno.baghstore.Models.SuccessModel;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Notifies the view once a request succeeded.
 */
public final class RefreshOnSuccessCallback implements Callback<SuccessModel> {
    public final BookPresenter presenter;

    public RefreshOnSuccessCallback(BookPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<SuccessModel> call, Response<SuccessModel> response) {
        // Only a body that reports success notifies the view.
        if (response.body() != null && response.isSuccessful() && response.body().getSuccess()) {
            BookView bookView = presenter.view;
            bookView.hideLoading();
        }
    }

    /**
     * The method is empty, so a network failure leaves the loading state as it is.
     */
    @Override
    public void onFailure(Call<SuccessModel> call, Throwable th) {
    }
}
