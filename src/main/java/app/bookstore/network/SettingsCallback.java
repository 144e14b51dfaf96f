/*
 * Handles the addToBasket reply that NetworkRetryTask enqueues in mode 0. It passes the reply's
 * success value to the view's onAddBasketResult and then sets the progress visibility to 8. The
 * steps match SettingValueCallback, and only the view method differs.
 */
package app.bookstore.network;

import com.selveno.baghstore.Models.SettingModel;

import java.io.IOException;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Passes the setting result to the view and hides the progress.
 */
public final class SettingsCallback implements Callback<SettingModel> {
    public final BookPresenter presenter;

    public SettingsCallback(BookPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<SettingModel> call, Response<SettingModel> response) {
        // A null body stops the && chain before getSuccess is reached. A false success value still
        // goes to the view.
        if (response.body() != null && response.isSuccessful()) {
            presenter.view.onAddBasketResult(response.body().getSuccess());
        } else {
            presenter.view.showError(" \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f.");
        }
        presenter.view.setProgressVisibility(8);
    }

    @Override
    public void onFailure(Call<SettingModel> call, Throwable th) {
        // Failures other than IOException hide the progress without a message.
        if (th instanceof IOException) {
            presenter.view.showError("\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a!");
        }
        presenter.view.setProgressVisibility(8);
    }
}
