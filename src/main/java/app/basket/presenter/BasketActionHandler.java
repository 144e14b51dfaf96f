/*
 * Turns a basket screen action index into work: 0 pays with the wallet in the background, 1 opens
 * ZalrodorActivity with the discount code, 2 opens WalletActivity, and any other index does
 * nothing. The handler is a Kotlin one-argument function, so the index arrives boxed as a Number
 * and every path returns Unit.
 */
package app.basket.presenter;

import android.content.Intent;

import com.selveno.baghstore.Basket.BasketFragment;
import com.selveno.baghstore.Zalrodor.ZalrodorActivity;
import com.selveno.baghstore.wallet.WalletActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.ui.AppState;

public final class BasketActionHandler extends Lambda implements Function1 {
    public final BasketFragment fragment;

    public BasketActionHandler(BasketFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = ((Number) obj).intValue();
        BasketFragment fragment = this.fragment;
        if (index != 0) {
            if (index != 1) {
                if (index == 2) {
                    fragment.requireActivity().startActivity(new Intent(fragment.requireActivity(), WalletActivity.class));
                }
            } else {
                fragment.requireActivity().startActivity(new Intent(fragment.requireActivity(), ZalrodorActivity.class).putExtra("discount_code", fragment.discountCode).putExtra("key", 1));
            }
        } else {
            BasketPresenter basketPresenter = fragment.presenter;

            String key = AppState.token;
            String discountCode = fragment.discountCode;
            BasketView basketView = basketPresenter.view;
            // Shows the progress indicator (0 is View.VISIBLE) before the thread starts;
            // SuccessCallback hides it again when the payment call ends.
            basketView.showProgress(0);
            new Thread(new QueuedTaskRunnable(basketPresenter, key, discountCode, 0)).start();
        }
        return Unit.INSTANCE;
    }
}
