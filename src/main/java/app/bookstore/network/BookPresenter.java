/*
 * Starts background work for a book screen and reports the results through one view. Each public
 * method starts a new Thread around a task that enqueues a Retrofit call. The nested callbacks,
 * like the callback classes beside this one, keep the presenter and read its public view field
 * only when the reply arrives. So view must be assigned before any method is called and still be
 * set when callbacks run, because results, error texts and progress changes all go through it.
 */
package app.bookstore.network;

import android.view.View;

import com.selveno.baghstore.Models.BookInfoModel;

import java.io.IOException;

import app.base.BasePresenter;
import app.basket.presenter.TaskRunnable;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public final class BookPresenter implements BasePresenter {
    /**
     * Nothing in this class assigns it. loadContent and loadBookInfo use it at once, so a null
     * view throws before any thread starts.
     */
    public BookView view;

    /**
     * This is the only caller of showDownloading here. DataCallback holds the matching
     * hideDownloading calls.
     */
    public void loadContent(String bookId) {
        this.view.showDownloading();
        new Thread(new TaskRunnable(this, 1, bookId)).start();
    }

    /**
     * Unlike the other two methods, this one changes no view state before its thread starts.
     */
    public void fetchBookInfo(String token, String bookId) {
        new Thread(new BookInfoTask(this, token, bookId, "book_info", 0)).start();
    }

    public void loadBookInfo(String bookId, String token) {
        this.view.setProgressVisibility(View.VISIBLE);
        // The arguments are swapped here: token becomes arg1 of the task and bookId becomes arg2.
        new Thread(new BookActionTask(0, this, token, bookId)).start();
    }

    /**
     * Used by BookActionTask kind 0, which loadBookInfo starts. On every path it sets the progress
     * to 8, ending the View.VISIBLE that loadBookInfo set.
     */
    public static final class BookInfoCallback implements Callback<BookInfoModel> {

        public final BookPresenter presenter;

        public BookInfoCallback(BookPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onResponse(Call<BookInfoModel> call, Response<BookInfoModel> response) {
            // Checks response.isSuccessful() before the body. A null body shows the error text.
            if (response.isSuccessful() && response.body() != null) {
                this.presenter.view.onBookInfoLoaded(response.body());
            } else {
                this.presenter.view.showError(" \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f.");
            }
            this.presenter.view.setProgressVisibility(8);
        }

        @Override
        public void onFailure(Call<BookInfoModel> call, Throwable th) {
            // Failures other than IOException skip the message but still hide the progress.
            if (th instanceof IOException) this.presenter.view.showError("\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a!");
            this.presenter.view.setProgressVisibility(8);
        }
    }
    /**
     * Receives a raw ResponseBody and hands it to onFileDownloaded without parsing. This callback
     * neither reads nor closes the stream.
     */
    public static final class DataCallback implements Callback<ResponseBody> {

        public final BookPresenter presenter;

        public DataCallback(BookPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            // The body is not null-checked, so a null body still reaches onFileDownloaded.
            if (response.isSuccessful()) this.presenter.view.onFileDownloaded(response.body());
            else this.presenter.view.showError(" \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f.");
            // Uses hideDownloading instead of setProgressVisibility, and runs on both branches.
            this.presenter.view.hideDownloading();
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable th) {
            if (th instanceof IOException) this.presenter.view.showError("\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a!");
            this.presenter.view.hideDownloading();
        }
    }
}
