package workers;

import com.selveno.baghstore.Models.BookModel;

import java.util.List;

import app.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import writerdetails.WriterDetailsPresenter;

/**
 * Loads a writer's books (books_writer) for WriterDetailsActivity.
 */
public final class WriterBooksRunnable implements Runnable {
    public final int writerId;
    public final int kind;
    public final WriterDetailsPresenter presenter;

    public WriterBooksRunnable(int writerId, int kind, WriterDetailsPresenter presenter) {
        this.writerId = writerId;
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public void run() {
        ApiClient.getService().getWriterBooks(writerId).enqueue(new Callback<List<BookModel>>() {
            @Override
            public void onResponse(Call<List<BookModel>> call, Response<List<BookModel>> response) {
                if (response.isSuccessful() && response.body() != null) presenter.view.showBooks(response.body());
                else presenter.view.onBooksEmpty();
            }

            @Override
            public void onFailure(Call<List<BookModel>> call, Throwable t) {
                presenter.view.onBooksEmpty();
            }
        });
    }
}
