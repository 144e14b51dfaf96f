package app.bookstore.network;

import com.selveno.baghstore.Models.SuccessModel;

import app.coroutines.a0_2;
import app.coroutines.b_2;
import app.coroutines.d_2;

/**
 * Notifies the view once a request succeeded.
 */
public final class RefreshOnSuccessCallback implements d_2<SuccessModel> {
    public final BookPresenter presenter;

    public RefreshOnSuccessCallback(BookPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void d(b_2<SuccessModel> call, a0_2<SuccessModel> response) {
        if (response.b != null && response.a.q) {
            BookView bookView = presenter.view;
            // The success flag is read but not used. Any non-null body that passes response.a.q
            // notifies the view.
            response.b.getSuccess();
            bookView.onRequestSucceeded();
        }
    }

    /**
     * Failures are ignored, and nothing is shown to the user.
     */
    @Override
    public void f(b_2<SuccessModel> call, Throwable th) {
    }
}
