/*
 * Retrofit callback that reports a wallet-info request to WalletPresenter's view. A successful
 * non-null body goes to showWalletInfo and anything else becomes a message; progress visibility is
 * set to 8 in every outcome.
 */
package app.wallet;

import com.selveno.baghstore.Models.WalletInfoModel;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WalletInfoCallback implements Callback<WalletInfoModel> {
    public final WalletPresenter presenter;

    public WalletInfoCallback(WalletPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onFailure(Call<WalletInfoModel> apiCall, Throwable th) {
        // Only IOExceptions show the connection error; any other failure just sets progress to 8
        // with no message.
        if (th instanceof IOException) {
            this.presenter.view.showMessage("خطا در اتصال به اینترنت!");
        }
        // The view is read through presenter.view at call time, so a null view here throws
        // NullPointerException.
        this.presenter.view.setProgressVisibility(8);
    }

    @Override
    public final void onResponse(Call<WalletInfoModel> apiCall, Response<WalletInfoModel> apiResponse) {
        WalletInfoModel walletInfoModel = (WalletInfoModel) apiResponse.body();
        WalletInfoView walletInfoView = this.presenter.view;
        // A null body or an unsuccessful response shows the retry message. Progress is hidden on
        // both paths.
        if (walletInfoModel == null || !apiResponse.isSuccessful()) {
            walletInfoView.showMessage(" لطفا مجدد تلاش کنید.");
        } else {
            walletInfoView.showWalletInfo(walletInfoModel);
        }
        walletInfoView.setProgressVisibility(8);
    }
}
