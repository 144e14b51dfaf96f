/*
 * Delivers the library list answer to the presenter's view. A successful response passes its body
 * to showLibrary, and any other response shows a retry message.
 */
package library;

import com.selveno.baghstore.Models.LibraryModel;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passes the user's library (mylibrary) to the view and hides the progress.
 */
public final class LibraryCallback implements Callback<List<LibraryModel>> {
    public final LibraryPresenter presenter;

    public LibraryCallback(LibraryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<List<LibraryModel>> call, Response<List<LibraryModel>> response) {
        if (response.isSuccessful()) presenter.view.showLibrary(response.body());
        else presenter.view.showError(" لطفا مجدد تلاش کنید.");
        // 8 is View.GONE, set after both branches so the spinner clears on every response.
        presenter.view.setProgressVisibility(8);
    }

    @Override
    public void onFailure(Call<List<LibraryModel>> call, Throwable th) {
        // Only an IOException shows the connection message; other failures just hide the progress.
        if (th instanceof IOException) presenter.view.showError("خطا در اتصال به اینترنت!");
        presenter.view.setProgressVisibility(8);
    }
}
