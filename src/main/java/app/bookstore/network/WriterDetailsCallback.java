package app.bookstore.network;

import com.selveno.baghstore.Models.DetailsWriterModel;

import java.util.List;

import app.coroutines.a0_2;
import app.coroutines.b_2;
import app.coroutines.d_2;

/**
 * Passes the writer details to the view.
 */
public final class WriterDetailsCallback implements d_2<List<DetailsWriterModel>> {
    public final BookPresenter presenter;

    public WriterDetailsCallback(BookPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void d(b_2<List<DetailsWriterModel>> call, a0_2<List<DetailsWriterModel>> response) {
        try {
            // The body goes to the view even when it is null. A NullPointerException thrown inside
            // the view is caught and printed.
            presenter.view.showWriterDetails(response.b);
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }
    }

    /**
     * Failures are ignored, and this callback never touches the progress.
     */
    @Override
    public void f(b_2<List<DetailsWriterModel>> call, Throwable th) {
    }
}
