/*
 * Starts the library tab's requests on new threads and routes their answers to view through the
 * nested callbacks. fetchLibrary shows progress and runs a QueuedTaskRunnable with the stored
 * token. downloadBook shows the downloading state and runs LibraryTaskRunnable kind 0.
 * accessPermitted runs kind 1 with no visible state change. view must be assigned before any call,
 * since each method and each callback dereferences it.
 */
package library;

import com.selveno.baghstore.Models.SuccessModel;

import java.io.IOException;

import app.base.BasePresenter;
import app.basket.presenter.QueuedTaskRunnable;
import app.ui.AppState;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The library tab's requests, each started on its own thread: the list, a book's file and the
 * book version the user now holds. Results go to view.
 */
public final class LibraryPresenter implements BasePresenter {
    /**
     * Read by this class's methods and by DownloadCallback, ValidationCallback and LibraryCallback
     * through their presenter field.
     */
    public LibraryView view;

    public void fetchLibrary() {
        // 0 is View.VISIBLE.
        view.setProgressVisibility(0);
        new Thread(new QueuedTaskRunnable(this, AppState.token, "", 1)).start();
    }

    public void downloadBook(String bookId) {
        view.showDownloading();
        new Thread(new LibraryTaskRunnable(this, 0, null, bookId, null)).start();
    }

    public void accessPermitted(String userId, String bookId, String version) {
        new Thread(new LibraryTaskRunnable(this, 1, userId, bookId, version)).start();
    }

    /** The book's file: written to the cache by the view. */
    public static final class DownloadCallback implements Callback<ResponseBody> {
        public final LibraryPresenter presenter;

        public DownloadCallback(LibraryPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            // Hidden before branching so the downloading indicator clears on any response, good or
            // bad.
            presenter.view.hideDownloading();
            // The body must be non-null as well as successful, because saveBook receives the
            // response stream itself.
            if (response.isSuccessful() && response.body() != null) presenter.view.saveBook(response.body());
            else presenter.view.showError(" لطفا مجدد تلاش کنید.");
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable th) {
            presenter.view.hideDownloading();
            if (th instanceof IOException) presenter.view.showError("خطا در اتصال به اینترنت!");
        }
    }

    /** The answer to a version update or a deactivation (DeactivateBookListener). */
    public static final class ValidationCallback implements Callback<SuccessModel> {
        public final LibraryPresenter presenter;

        public ValidationCallback(LibraryPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onResponse(Call<SuccessModel> call, Response<SuccessModel> response) {
            // Passes false for an error status, a missing body or a success flag of false, and
            // true only when all three checks pass.
            presenter.view.onBookValidated(response.isSuccessful() && response.body() != null && response.body().getSuccess());
        }

        @Override
        public void onFailure(Call<SuccessModel> call, Throwable th) {
            // Non-IO failures are ignored, and onBookValidated is not called at all on failure.
            if (th instanceof IOException) presenter.view.showError("خطا در اتصال به اینترنت!");
        }
    }
}
