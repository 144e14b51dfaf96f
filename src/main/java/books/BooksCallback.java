package books;

import android.view.View;

import com.selveno.baghstore.BookList.BooksActivity;
import com.selveno.baghstore.Models.AllBookModel;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One page of a category's books for BooksActivity.showBooks; both progress bars are hidden when
 * the answer arrives. Page 1 (the first load or a new sort) starts the paging again in its order.
 */
public final class BooksCallback implements Callback<AllBookModel> {
    public final BooksPresenter presenter;
    public final int page;
    public final String sort;

    public BooksCallback(BooksPresenter presenter, int page, String sort) {
        this.presenter = presenter;
        this.page = page;
        this.sort = sort;
    }

    @Override
    public void onResponse(Call<AllBookModel> call, Response<AllBookModel> response) {
        BooksActivity activity = (BooksActivity) presenter.view;
        if (response.isSuccessful() && response.body() != null) {
            if (page == 1) {
                presenter.sort = sort;
                activity.pageNumber = 1;
            }
            activity.showBooks(response.body().getLastPage(), response.body().getBooks());
        } else {
            activity.showMessage(" لطفا مجدد تلاش کنید.");
        }
        activity.setLoading(8);
        activity.filterProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<AllBookModel> call, Throwable t) {
        BooksActivity activity = (BooksActivity) presenter.view;
        if (t instanceof IOException) activity.showMessage("خطا در اتصال به اینترنت!");
        activity.setLoading(8);
        activity.filterProgressBar.setVisibility(View.GONE);
    }
}
