package books;

import com.selveno.baghstore.BookList.BooksActivity;
import com.selveno.baghstore.Models.AllBookModel;

import java.io.IOException;

import app.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads one page of a category's books (newest first unless the filter menu gave a sort) and hands
 * it to BooksActivity.showBooks; both progress bars are hidden when the answer arrives.
 */
public final class BooksLoadTask implements Runnable {
    public final BooksPresenter presenter;
    public final int page;
    public final String category;
    public final String sort;

    public BooksLoadTask(BooksPresenter presenter, int page, String category) {
        this(presenter, category, "date_desc", page);
    }

    public BooksLoadTask(BooksPresenter presenter, String category, String sort, int page) {
        this.presenter = presenter;
        this.page = page;
        this.category = category;
        this.sort = sort;
    }

    @Override
    public void run() {
        ApiClient.getService().getBooksByCategory(page, category, sort).enqueue(new Callback<AllBookModel>() {
            @Override
            public void onResponse(Call<AllBookModel> call, Response<AllBookModel> response) {
                BooksActivity activity = (BooksActivity) presenter.view;
                if (response.isSuccessful() && response.body() != null) {
                    activity.showBooks(response.body().getLastPage(), response.body().getBooks());
                } else {
                    activity.showMessage(" لطفا مجدد تلاش کنید.");
                }
                activity.setLoading(8);
                activity.filterProgressBar.setVisibility(8);
            }

            @Override
            public void onFailure(Call<AllBookModel> call, Throwable t) {
                BooksActivity activity = (BooksActivity) presenter.view;
                if (t instanceof IOException) activity.showMessage("خطا در اتصال به اینترنت!");
                activity.setLoading(8);
                activity.filterProgressBar.setVisibility(8);
            }
        });
    }
}
