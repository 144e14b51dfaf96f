/*
 * Handles the result of the home page's main data request for a HomePresenter. On a good response
 * it passes each section of the body to the presenter's view, in order, as books, banners,
 * profile, categories, writers, news, settings and physical products. Otherwise it shows a retry
 * snackbar. Both paths end by hiding the progress view that the caller showed before starting the
 * request.
 */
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
        MainDataModel body = response.body();
        boolean successful = response.isSuccessful();
        // A load counts as good only when the response is successful, the body is non-null and
        // getSuccess() is true. Anything else shows the retry snackbar.
        if (!successful || body == null || !body.getSuccess()) {
            presenter.view.showSnackbar(" لطفا مجدد تلاش کنید.");
        } else {
            presenter.view.showPopularBooks(body.getPopular());
            presenter.view.showFreeBooks(body.getFree());
            presenter.view.showMonetaryBooks(body.getMonetary());
            presenter.view.showNewBooks(body.getNew());
            presenter.view.showCustomBooks(body.getCustom());
            presenter.view.showBanners(body.getBanner());
            // The profile is shown only when the settings report getValidUserName() as false;
            // getSetting() is read here, so it is expected to be non-null.
            if (!body.getSetting().getValidUserName()) {
                presenter.view.showProfile(body.getProfile());
            }
            presenter.view.showCategories(body.getCategory());
            presenter.view.showWriters(body.getWriter());
            presenter.view.showNews(body.getNews());
            presenter.view.showSettings(body.getSetting());
            // Physical books and stationery from the body are combined into one
            // PhysicalProductsModel for a single view call.
            presenter.view.showPhysicalProducts(new PhysicalProductsModel(body.getPhysicalBook(),
                    body.getStationery()));
        }
        // Runs after both the error and the success path, so progress always hides once a response
        // arrives.
        presenter.view.setProgressVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<MainDataModel> call, Throwable throwable) {
        // Only an IOException shows the connection error; any other failure just hides the
        // progress view.
        if (throwable instanceof IOException) {
            presenter.view.showSnackbar("خطا در اتصال به اینترنت!");
        }
        presenter.view.setProgressVisibility(View.GONE);
    }
}
