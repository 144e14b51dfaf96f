package app.wallet;

import com.selveno.baghstore.Models.WalletInfoModel;

import java.io.IOException;

import app.coroutines.a0_2;
import app.coroutines.b_2;
import app.coroutines.d_2;

public final class WalletInfoCallback implements d_2<WalletInfoModel> {
    public final WalletPresenter presenter;

    public WalletInfoCallback(WalletPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void f(b_2<WalletInfoModel> apiCall, Throwable th) {
        // Only IOException shows the connection message; other failures show none. The progress
        // view is hidden either way (8 is View.GONE).
        if (th instanceof IOException) {
            this.presenter.view.showMessage("خطا در اتصال به اینترنت!");
        }
        this.presenter.view.setProgressVisibility(8);
    }

    @Override
    public final void d(b_2<WalletInfoModel> apiCall, a0_2<WalletInfoModel> apiResponse) {
        WalletInfoModel walletInfoModel = (WalletInfoModel) apiResponse.b;
        WalletInfoView walletInfoView = this.presenter.view;
        // A null body or a false apiResponse.a.q shows the retry message. Progress is hidden on
        // both paths.
        if (walletInfoModel == null || !apiResponse.a.q) {
            walletInfoView.showMessage(" لطفا مجدد تلاش کنید.");
        } else {
            walletInfoView.showWalletInfo(walletInfoModel);
        }
        walletInfoView.setProgressVisibility(8);
    }
}
