package app.bookstore.network;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.selveno.baghstore.wallet.WalletActivity;

/**
 * The app's (kind, target) result callback. Kind 2: back from the gateway's wallet charge; a paid
 * charge (the gateway screen's result 313, the wallet's requestCode) reloads the wallet.
 */
public final class ResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Object target;

    public ResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        WalletActivity activity = (WalletActivity) target;
        if (result.getResultCode() == activity.requestCode) {
            activity.loadWallet();
        }
    }
}
