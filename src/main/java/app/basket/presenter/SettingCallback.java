/*
 * Turns the reply to a basket removal into view updates: a flag for setLoading on success, one of
 * two fixed messages on error, and the progress indicator hidden in every branch.
 */
package app.basket.presenter;

import com.selveno.baghstore.Models.SettingModel;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SettingCallback implements Callback<SettingModel> {
    public final BasketPresenter presenter;

    public SettingCallback(BasketPresenter basketPresenter) {
        this.presenter = basketPresenter;
    }

    @Override
    public void onResponse(Call<SettingModel> call, Response<SettingModel> r) {
        // A missing body counts as an error even with a 2xx status, and the early return keeps
        // that null body from reaching getSuccess().
        if (r.body() == null || !r.raw().isSuccessful()) {
            presenter.view.showMessage(" \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f.");
            presenter.view.showProgress(8);

            return;
        }
        SettingModel settingModel = r.body();
        BasketView basketView = presenter.view;
        Boolean success = settingModel.getSuccess();

        basketView.setLoading(success);
        BasketPresenter basketPresenter = this.presenter;
        BasketView basketView2 = basketPresenter.view;
        basketView2.showProgress(8);
    }

    @Override
    public void onFailure(Call<SettingModel> call, Throwable t) {

        // Only an IOException gets a message; other failures just hide the progress.
        if (t instanceof IOException) {
            presenter.view.showMessage("\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a!");

        }

        BasketPresenter basketPresenter = this.presenter;
        BasketView basketView = basketPresenter.view;
        basketView.showProgress(8);
    }


}
