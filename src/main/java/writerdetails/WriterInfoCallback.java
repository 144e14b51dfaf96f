/*
 * Delivers the writer info answer to the view and hides the progress afterwards on every path.
 */
package writerdetails;

import android.view.View;

import com.selveno.baghstore.Models.DetailsWriterModel;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * writer_info: the first entry fills WriterDetailsActivity's name, biography, image and like.
 */
public final class WriterInfoCallback implements Callback<List<DetailsWriterModel>> {
    public final WriterDetailsPresenter presenter;

    public WriterInfoCallback(WriterDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<List<DetailsWriterModel>> call, Response<List<DetailsWriterModel>> response) {
        List<DetailsWriterModel> body = response.body();
        // Needs success, a body and at least one entry. An empty list shows the retry snackbar
        // instead of loading, and any entries after the first are ignored.
        if (response.isSuccessful() && body != null && !body.isEmpty()) {
            presenter.view.onWriterLoaded(body.get(0));
        } else {
            presenter.view.showSnackbar(" لطفا مجدد تلاش کنید.");
        }
        // Set after either branch so the progress never stays up after a response.
        presenter.view.setProgressVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<List<DetailsWriterModel>> call, Throwable t) {
        // Non-IO failures show no message but still reach the hide below.
        if (t instanceof IOException) presenter.view.showSnackbar("خطا در اتصال به اینترنت!");
        presenter.view.setProgressVisibility(View.GONE);
    }
}
