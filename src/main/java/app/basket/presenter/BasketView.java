package app.basket.presenter;

import com.selveno.baghstore.Models.BasketInfoModel;
import com.selveno.baghstore.Models.BookMainModel;
import com.selveno.baghstore.Models.SuccessModel;

import java.util.List;

import base.BaseView;

/**
 * Screen contract the basket callbacks drive; every callback except BasketInfoCallback ends by
 * calling showProgress, inherited from BaseView.
 */
public interface BasketView extends BaseView {
    void showBooks(List<BookMainModel> books);

    void setLoading(boolean isLoading);

    void showSuccess(SuccessModel model);

    void showBasketInfo(BasketInfoModel model);
}
