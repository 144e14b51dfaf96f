package writerdetails;

import com.selveno.baghstore.Models.SuccessModel;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * writer_like from WriterDetailsActivity: the heart and count were already changed on screen, so
 * only a lost connection is reported.
 */
public final class WriterDetailsCallback implements Callback<SuccessModel> {
    public final WriterDetailsPresenter presenter;

    public WriterDetailsCallback(WriterDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<SuccessModel> call, Response<SuccessModel> response) {
    }

    @Override
    public void onFailure(Call<SuccessModel> call, Throwable t) {
        if (t instanceof IOException) presenter.view.showSnackbar("خطا در اتصال به اینترنت!");
    }
}
