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
        if (response.body() != null && response.isSuccessful()) {
            BookView bookView = presenter.view;
            // The success flag is read but not used. Any non-null body that passes response.isSuccessful()
            // notifies the view.
            response.body().getSuccess();
            bookView.hideLoading();
        }
    }

    /**
     * Failures are ignored, and nothing is shown to the user.
     */
    @Override
    public void onFailure(Call<SuccessModel> call, Throwable th) {
    }
}
