package app.wallet;

import com.selveno.baghstore.Models.WalletInfoModel;

import app.base.BaseView;

public interface WalletInfoView extends BaseView {
    /**
     * WalletInfoCallback calls this only with a non-null body when apiResponse.isSuccessful() is true.
     */
    void showWalletInfo(WalletInfoModel walletInfoModel);

    void setProgressVisibility(int state);

    void showMessage(String message);
}
