/*
 * Shows a bottom sheet with direct and wallet payment choices, the payable total on the pay button
 * and the wallet balance in a text view. The creating code passes a BasketActionHandler as the
 * Integer-taking callback and supplies the strings wallet_amount and final_price in the fragment
 * arguments. onViewCreated binds the four views, reads both amounts, and formats them with
 * PriceFormatter into the two labels. It then attaches click handlers to the button and both
 * payment layouts; each handler receives this fragment and so can reach its public fields.
 */
package app.ui.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.adapters.NavigationClickListener;
import app.basket.presenter.BasketActionHandler;
import app.ui.clicks.ClickHandler;
import app.ui.clicks.ClickHandler2;

import app.util.PriceFormatter;

import com.example.baghstore.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("unused")
public final class PaymentMethodBottomSheetFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Declared as Function1, which the constructor's assignment shows BasketActionHandler to be.
     */
    public final Function1<Integer, Unit> callback;
    public ConstraintLayout layoutDirectPayment;
    public ConstraintLayout layoutWalletPayment;
    public Button buttonPayment;
    public TextView textViewWalletAmount;
    public String finalPrice;
    public String walletAmount;
    /**
     * Set to 1 by the constructor and not changed anywhere in this class.
     */
    public int selectedMethod;

    public PaymentMethodBottomSheetFragment(BasketActionHandler callback) {
        this.callback = callback;
        // Both amounts start as "0" and are replaced from the arguments in onViewCreated.
        this.finalPrice = "0";
        this.walletAmount = "0";
        this.selectedMethod = 1;
    }

    /** The framework's form, for a sheet that it recreates: that sheet has lost its callback, so it closes. */
    public PaymentMethodBottomSheetFragment() {
        this(null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (callback == null) dismiss();
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_payment_method_bottom_sheet_dialog, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        View findViewById = view.findViewById(R.id.layout_direct_payment);
        // Each lookup is checked at once, so a layout lacking one of the ids fails here, with an
        // exception naming the call, rather than later at first use.
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.layout_direct_payment)");
        this.layoutDirectPayment = ((ConstraintLayout) findViewById);

        View findViewById2 = view.findViewById(R.id.layout_wallet_payment);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.layout_wallet_payment)");
        this.layoutWalletPayment = ((ConstraintLayout) findViewById2);

        View findViewById3 = view.findViewById(R.id.button_payment);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.button_payment)");
        this.buttonPayment = ((Button) findViewById3);

        View findViewById4 = view.findViewById(R.id.textView_wallet_amount);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.textView_wallet_amount)");
        this.textViewWalletAmount = ((TextView) findViewById4);

        Bundle arguments = getArguments();

        String string;
        if (arguments != null) {
            string = arguments.getString("wallet_amount");
        } else {
            string = null;
        }
        // Missing arguments or a missing wallet_amount key both leave null, which this check turns
        // into an exception; there is no default amount.
        Intrinsics.checkNotNull(string);
        this.walletAmount = string;

        Bundle arguments2 = getArguments();

        String string2;
        if (arguments2 != null) {
            string2 = arguments2.getString("final_price");
        } else {
            string2 = null;
        }
        Intrinsics.checkNotNull(string2);
        this.finalPrice = string2;

        TextView textView = this.buttonPayment;
        // The field was assigned a few lines above, so this guard and the three like it below
        // cannot fire once the lookups succeeded.
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("buttonPayment");
            throw null;
        }
        // The label wraps the formatted final price in fixed text; formatPrice receives the raw
        // argument string.
        textView.setText("\u067e\u0631\u062f\u0627\u062e\u062a (" + PriceFormatter.formatPrice(this.finalPrice) + " \u062a\u0648\u0645\u0627\u0646)");

        TextView textView2 = this.textViewWalletAmount;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textViewWalletAmount");
            throw null;
        }
        textView2.setText("\u0645\u0648\u062c\u0648\u062f\u06cc \u06a9\u06cc\u0641 \u067e\u0648\u0644 \u0634\u0645\u0627 : " + PriceFormatter.formatPrice(this.walletAmount) + " \u062a\u0648\u0645\u0627\u0646");

        View view2 = this.buttonPayment;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("buttonPayment");
            throw null;
        }
        // The 12 is passed as given to each of the three listener types, together with this
        // fragment.
        view2.setOnClickListener(new ClickHandler(12, this));

        ConstraintLayout constraintLayout = this.layoutWalletPayment;
        if (constraintLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutWalletPayment");
            throw null;
        }
        constraintLayout.setOnClickListener(new ClickHandler2(12, this));

        ConstraintLayout constraintLayout2 = this.layoutDirectPayment;
        if (constraintLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutDirectPayment");
            throw null;
        }
        constraintLayout2.setOnClickListener(new NavigationClickListener(12, this));
    }

}
