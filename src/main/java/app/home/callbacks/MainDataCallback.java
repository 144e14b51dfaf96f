package app.home.callbacks;

import android.view.View;

import com.selveno.baghstore.Models.MainDataModel;
import com.selveno.baghstore.Models.PhysicalProductsModel;

import java.io.IOException;

import app.coroutines.a0_2;
import app.coroutines.b_2;
import app.coroutines.d_2;

public final class MainDataCallback implements d_2<MainDataModel> {
    public final HomePresenter presenter;

    public MainDataCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void d(b_2<MainDataModel> call, a0_2<MainDataModel> response) {
        Object body = response.b;
        boolean successful = response.a.q;
        // A load counts as good only when response.a.q is true, the body is non-null and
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
    public void f(b_2<MainDataModel> call, Throwable throwable) {
        // Only network I/O failures show a message. Other failures just hide the progress.
        if (throwable instanceof IOException) {
            presenter.view.showSnackbar("خطا در اتصال به اینترنت!");
        }
        presenter.view.setProgressVisibility(View.GONE);
    }
}
