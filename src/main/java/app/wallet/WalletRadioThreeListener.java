/*
 * When checked, shows the charge message built from chargeItems entry 2's title and price and
 * stores radioButton3's tag as the activity's selectedTag; an uncheck does nothing.
 */
package app.wallet;

import android.widget.CompoundButton;

import com.selveno.baghstore.wallet.WalletActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WalletRadioThreeListener implements CompoundButton.OnCheckedChangeListener {
    public final WalletActivity activity;

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        WalletActivity walletActivity = this.activity;
        Intrinsics.checkNotNullParameter(walletActivity, "this$0");
        if (z) {
            try {
                // With fewer than three entries, get throws before setText, and the catch leaves
                // both the message and selectedTag as they were; a null tag fails only after the
                // message has changed.
                walletActivity.getTextViewTipWallet().setText(WalletActivity.buildChargeMessage(walletActivity.chargeItems.get(2).title, walletActivity.chargeItems.get(2).price));
                Object tag = walletActivity.getRadioButton3().getTag();
                Intrinsics.checkNotNullExpressionValue(tag, "radioButton3.tag");
                walletActivity.selectedTag = tag;
            } catch (Exception e) {
                // failures are silently ignored here
            }
        }
    }

    public WalletRadioThreeListener(WalletActivity activity) {
        this.activity = activity;
    }
}
