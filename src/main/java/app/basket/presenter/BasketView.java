package app.basket.presenter;

import com.selveno.baghstore.Models.BasketInfoModel;
import com.selveno.baghstore.Models.BookMainModel;
import com.selveno.baghstore.Models.SuccessModel;

import java.util.List;

import app.base.BaseView;

/**
 * Screen contract the basket callbacks drive; every callback except BasketInfoCallback ends by
 * calling showProgress.
 */
public interface BasketView extends BaseView {
    void showProgress(int visibility);

    void showMessage(String message);

    void showBooks(List<BookMainModel> books);

    void setLoading(boolean isLoading);

    void showSuccess(SuccessModel model);

    void showBasketInfo(BasketInfoModel model);
}
