/*
 * One listener class serves three controls, chosen by listenerId: ids 0 and 1 update a
 * WalletActivity, and any other id updates a MoreFragment. For the wallet ids, a check shows a
 * charge message built from one chargeItems entry and stores the matching radio button's tag in
 * selectedTag. For the dark-mode id, the global AppState.darkMode, the label text and a
 * setDarkMode request sent with AppState.token all follow the switch state.
 */
package app.wallet;

import android.widget.CompoundButton;
import android.widget.TextView;

import com.selveno.baghstore.more.MoreFragment;
import com.selveno.baghstore.wallet.WalletActivity;

import callbacks.EmptyApiCallback;
import app.network.ApiClient;
import app.ui.AppState;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    /** 0 and 1 select a wallet radio button, any other value the dark-mode switch. */
    public final int listenerId;
    public final Object target;

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.listenerId;
        Object obj = this.target;
        switch (i) {
            case 0:
                WalletActivity walletActivity = (WalletActivity) obj;
                Intrinsics.checkNotNullParameter(walletActivity, "this$0");
                // Only a check acts; an uncheck leaves the message and selectedTag as they are.
                if (z) {
                    try {
                        // Id 0 reads chargeItems entry 0. An empty list throws
                        // IndexOutOfBoundsException, which is caught below and printed, leaving
                        // selectedTag unchanged.
                        walletActivity.getTextViewTipWallet().setText(WalletActivity.buildChargeMessage(walletActivity.chargeItems.get(0).title, walletActivity.chargeItems.get(0).price));
                        Object tag = walletActivity.getRadioButton1().getTag();
                        Intrinsics.checkNotNullExpressionValue(tag, "radioButton1.tag");
                        walletActivity.selectedTag = tag;
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            case 1:
                WalletActivity walletActivity2 = (WalletActivity) obj;
                Intrinsics.checkNotNullParameter(walletActivity2, "this$0");
                if (z) {
                    try {
                        // Id 1 maps to entry 3 and radioButton4. With fewer than four entries, get
                        // throws before setText, so neither the message nor selectedTag changes.
                        walletActivity2.getTextViewTipWallet().setText(WalletActivity.buildChargeMessage(walletActivity2.chargeItems.get(3).title, walletActivity2.chargeItems.get(3).price));
                        Object tag2 = walletActivity2.getRadioButton4().getTag();
                        Intrinsics.checkNotNullExpressionValue(tag2, "radioButton4.tag");
                        walletActivity2.selectedTag = tag2;
                        return;
                    } catch (Exception e2) {
                        // failures are silently ignored here
                        return;
                    }
                }
                return;
            default:
                MoreFragment moreFragment = (MoreFragment) obj;
                Intrinsics.checkNotNullParameter(moreFragment, "this$0");
                if (z) {
                    // The flag is set before any null check, so it stays changed even if the
                    // property checks below throw.
                    AppState.darkMode = true;
                    TextView textView = moreFragment.textViewDarkMode;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("textViewDarkMode");
                        throw null;
                    }
                    textView.setText("غیر فعال کردن حالت شب");
                    if (moreFragment.presenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("presenter");
                        throw null;
                    }
                    String userToken = AppState.token;
                    // enqueue runs the request asynchronously, and this method returns without
                    // waiting for it.
                    ApiClient.getApi().setDarkMode(userToken, Boolean.TRUE).enqueue(new EmptyApiCallback());
                    return;
                }
                // On uncheck the order differs from a check: the request is sent before the label
                // is touched, so a missing textViewDarkMode still lets the false value reach the
                // API.
                AppState.darkMode = false;
                if (moreFragment.presenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
                String userToken2 = AppState.token;
                ApiClient.getApi().setDarkMode(userToken2, Boolean.FALSE).enqueue(new EmptyApiCallback());
                TextView textView2 = moreFragment.textViewDarkMode;
                if (textView2 != null) {
                    textView2.setText("فعال کردن حالت شب");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("textViewDarkMode");
                    throw null;
                }
        }
    }

    /**
     * i selects the branch in onCheckedChanged, and obj must be the WalletActivity or MoreFragment
     * that the branch casts to, or a ClassCastException follows.
     */
    public SwitchCheckListener(int i, Object obj) {
        this.listenerId = i;
        this.target = obj;
    }
}
