/*
 * Reports the outcome of saving the reader's page. A toast names the saved page, a rejected or
 * empty answer shows a retry snackbar, and a connection failure shows a snackbar.
 */
package pdf;

import com.selveno.baghstore.Models.SuccessModel;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer to saving the reader's current page (page_number); page is 0-based.
 */
public final class PageSaveCallback implements Callback<SuccessModel> {
    public final PdfPresenter presenter;
    public final String page;

    public PageSaveCallback(PdfPresenter presenter, String page) {
        this.presenter = presenter;
        this.page = page;
    }

    @Override
    public void onResponse(Call<SuccessModel> call, Response<SuccessModel> response) {
        if (response.isSuccessful() && response.body() != null && response.body().getSuccess()) {
            // page holds a 0-based index as text, so "4" is shown as page 5. A non-numeric value
            // would throw NumberFormatException here.
            presenter.view.showToast("صفحه " + (Integer.parseInt(page) + 1) + " ذخیره شد");
        } else {
            presenter.view.showSnackbar("صفحه ذخیره نشد. لطفا مجدد تلاش کنید.");
        }
    }

    @Override
    public void onFailure(Call<SuccessModel> call, Throwable th) {
        // Other failure types show nothing.
        if (th instanceof IOException) presenter.view.showSnackbar("خطا در اتصال به اینترنت!");
    }
}
