/*
 * When checked, shows the charge message built from chargeItems entry 1's title and price and
 * stores radioButton2's tag as the activity's selectedTag; an uncheck does nothing.
 */
package app.wallet;

import android.widget.CompoundButton;

import com.selveno.baghstore.wallet.WalletActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WalletRadioTwoListener implements CompoundButton.OnCheckedChangeListener {
    public final WalletActivity activity;

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        WalletActivity walletActivity = this.activity;
        Intrinsics.checkNotNullParameter(walletActivity, "this$0");
        if (z) {
            try {
                // A list with zero or one entry throws before setText, so nothing changes; a null
                // radioButton2 tag throws after the message is set, leaving selectedTag at its old
                // value.
                walletActivity.getTextViewTipWallet().setText(WalletActivity.buildChargeMessage(walletActivity.chargeItems.get(1).title, walletActivity.chargeItems.get(1).price));
                Object tag = walletActivity.getRadioButton2().getTag();
                Intrinsics.checkNotNullExpressionValue(tag, "radioButton2.tag");
                walletActivity.selectedTag = tag;
            } catch (Exception e) {
                // failures are silently ignored here
            }
        }
    }

    public WalletRadioTwoListener(WalletActivity activity) {
        this.activity = activity;
    }
}
