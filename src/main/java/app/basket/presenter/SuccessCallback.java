/*
 * Reports the outcome of the wallet payment started by BasketActionHandler. On a 2xx status the
 * parsed SuccessModel goes to showSuccess; otherwise a fixed message is shown. The progress
 * indicator is hidden after either response and after a failure.
 */
package app.basket.presenter;

import com.selveno.baghstore.Models.SuccessModel;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SuccessCallback implements Callback<SuccessModel> {
    public final BasketPresenter presenter;

    public SuccessCallback(BasketPresenter basketPresenter) {
        this.presenter = basketPresenter;
    }

    @Override
    public void onResponse(Call<SuccessModel> call, Response<SuccessModel> r) {
        // Only the HTTP status is tested and the body is forwarded as is, so whether the payment
        // itself succeeded is left to the view to read from the model.
        if (r.raw().isSuccessful()) {
            SuccessModel successModel = r.body();
            BasketView basketView = presenter.view;
            basketView.showSuccess(successModel);
        } else {
            presenter.view.showMessage(" \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f.");
        }
        BasketPresenter basketPresenter = this.presenter;
        BasketView basketView2 = basketPresenter.view;
        basketView2.showProgress(8);
    }

    @Override
    public void onFailure(Call<SuccessModel> call, Throwable t) {

        if (t instanceof IOException) {
            presenter.view.showMessage("\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a!");

        }

        BasketPresenter basketPresenter = this.presenter;
        BasketView basketView = basketPresenter.view;
        basketView.showProgress(8);
    }


}
