/*
 * Hands the first entry of a basket-info list response to the view, and reports any problem
 * through showMessage(null).
 */
package app.basket.presenter;

import com.selveno.baghstore.Models.BasketInfoModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BasketInfoCallback implements Callback<List<BasketInfoModel>> {
    public final BasketPresenter presenter;

    public BasketInfoCallback(BasketPresenter basketPresenter) {
        this.presenter = basketPresenter;
    }

    @Override
    public void onResponse(Call<List<BasketInfoModel>> call, Response<List<BasketInfoModel>> r) {
        BasketPresenter basketPresenter = this.presenter;
        try {
            // A null body, an empty list or an exception from the view all land in the catch. A
            // list of two items shows only the first, and an empty list shows the null message.
            BasketInfoModel basketInfoModel = r.body().get(0);
            BasketView basketView = basketPresenter.view;
            basketView.showBasketInfo(basketInfoModel);
        } catch (Exception e) {
            e.getLocalizedMessage();
            presenter.view.showMessage(null);
        }
    }

    @Override
    public void onFailure(Call<List<BasketInfoModel>> call, Throwable t) {
        presenter.view.showMessage(null);
    }


}
