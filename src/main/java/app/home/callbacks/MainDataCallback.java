package app.home.callbacks;

import android.view.View;

import com.selveno.baghstore.Models.MainDataModel;
import com.selveno.baghstore.Models.PhysicalProductsModel;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MainDataCallback implements Callback<MainDataModel> {
    public final HomePresenter presenter;

    public MainDataCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<MainDataModel> call, Response<MainDataModel> response) {
        Object body = response.body();
        boolean successful = response.isSuccessful();
        // A load counts as good only when the response is successful, the body is non-null and
        // getSuccess() is true. Anything else shows the retry snackbar.
        if (!successful || body == null || !((MainDataModel) body).getSuccess()) {
            presenter.view.showSnackbar(" لطفا مجدد تلاش کنید.");
        } else {
            presenter.view.showPopularBooks(((MainDataModel) body).getPopular());
            presenter.view.showFreeBooks(((MainDataModel) body).getFree());
            presenter.view.showMonetaryBooks(((MainDataModel) body).getMonetary());
            presenter.view.showNewBooks(((MainDataModel) body).getNew());
            presenter.view.showCustomBooks(((MainDataModel) body).getCustom());
            presenter.view.showBanners(((MainDataModel) body).getBanner());
            // getSetting() must be non-null on a good response, because it is dereferenced here
            // and again below.
            if (!((MainDataModel) body).getSetting().getValidUserName()) {
                presenter.view.showProfile(((MainDataModel) body).getProfile());
            }
            presenter.view.showCategories(((MainDataModel) body).getCategory());
            presenter.view.showWriters(((MainDataModel) body).getWriter());
            presenter.view.showNews(((MainDataModel) body).getNews());
            presenter.view.showSettings(((MainDataModel) body).getSetting());
            presenter.view.showPhysicalProducts(new PhysicalProductsModel(((MainDataModel) body).getPhysicalBook(),
                    ((MainDataModel) body).getStationery()));
        }
        // Runs on both paths, so the progress shown by the reload click is always hidden.
        presenter.view.setProgressVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<MainDataModel> call, Throwable throwable) {
        // Only network I/O failures show a message. Other failures just hide the progress.
        if (throwable instanceof IOException) {
            presenter.view.showSnackbar("خطا در اتصال به اینترنت!");
        }
        presenter.view.setProgressVisibility(View.GONE);
    }
}
