/*
 * Runs the wallet top-up screen. The constructor creates Kotlin Lazy lookups for the views and
 * registers an activity-result launcher. onCreate sets the layout, links a WalletPresenter to this
 * activity, starts the wallet load through loadWallet and attaches the back, radio and payment
 * listeners. showWalletInfo takes a WalletInfoModel and fills the balance and up to four radio
 * buttons with charge amounts. It also stores each charge's raw amounts in chargeItems, sets the
 * tip text and takes the first button's tag as selectedTag. No Lazy view may be read before
 * setContentView.
 */
package com.selveno.baghstore.wallet;

import app.util.PriceFormatter;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.baghstore.R;
import com.selveno.baghstore.Models.Charge;
import com.selveno.baghstore.Models.WalletInfoModel;
import com.google.android.material.snackbar.Snackbar;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import kotlin.Lazy;

import app.wallet.WalletPresenter;
import models.ChargeItem;
import app.wallet.WalletInfoView;
import app.wallet.SwitchCheckListener;
import app.wallet.WalletRadioTwoListener;
import app.wallet.WalletRadioThreeListener;

import app.adapters.NavigationClickListener;
import app.ui.clicks.ClickHandler;
import app.ui.AppState;
import app.bookstore.network.ResultCallback;
import app.basket.presenter.TaskRunnable;

public final class WalletActivity extends AppCompatActivity implements WalletInfoView {

    /**
     * Set in onCreate before loadWallet runs, since loadWallet reads it.
     */
    public WalletPresenter presenter;
    public final int requestCode;
    public static final int defaultCode;

    @Override
    public final void setProgressVisibility(final int state) {
        Lazy lazyProgressBar = progressBar;
        Object progressView = lazyProgressBar.getValue();
        ((ProgressBar) progressView).setVisibility(state);
    }

    static {
        defaultCode = 0;
    }

    @Override
    public final void showMessage(String message) {
        View contentView = this.findViewById(android.R.id.content);
        // A null message fails here with NullPointerException before any Snackbar is built.
        Objects.requireNonNull(message);
        Snackbar.make(contentView, message, Snackbar.LENGTH_SHORT).show();
    }

    public final void loadWallet() {
        WalletPresenter walletPresenter = this.presenter;
        String phone = AppState.phone;
        // 0 is View.VISIBLE, so the bar shows before the fetch. The call goes through the
        // presenter's view field, which onCreate set to this activity.
        walletPresenter.view.setProgressVisibility(0);
        // The load runs on a new thread so the main thread is not blocked.
        new Thread(new TaskRunnable(walletPresenter, 6, phone)).start();
    }

    /**
     * Builds the tip line from a price and a second amount. Callers pass the charge amount and its
     * gift amount, and both go through PriceFormatter.formatPrice.
     */
    public static String buildChargeMessage(String price, String charge) {
        return "\u0628\u0627 \u067e\u0631\u062f\u0627\u062e\u062a " + PriceFormatter.formatPrice(price)
                + " \u0647\u0632\u0627\u0631 \u062a\u0648\u0645\u0627\u0646\u060c \u06a9\u06cc\u0641 \u067e\u0648\u0644 \u0634\u0645\u0627 "
                + PriceFormatter.formatPrice(charge)
                + " \u0647\u0632\u0627\u0631 \u062a\u0648\u0645\u0627\u0646 \u0634\u0627\u0631\u0698 \u0645\u06cc\u0634\u0648\u062f :)";
    }

    public WalletActivity() {
        this.requestCode = 313;
        // views are looked up lazily on first access
        Function0 lookup = new Function0() {
            @Override
            public final Object invoke() {
                // findViewById returns null if this runs before setContentView, and the Lazy would
                // then keep returning that cached null.
                return (RadioButton) WalletActivity.this.findViewById(R.id.price_1);
            }
        };
        this.radioButton1 = LazyKt.lazy(lookup);
        lookup = new Function0() {
            @Override
            public final Object invoke() {
                return (RadioButton) WalletActivity.this.findViewById(R.id.price_2);
            }
        };
        this.radioButton2 = LazyKt.lazy(lookup);
        lookup = new Function0() {
            @Override
            public final Object invoke() {
                return (RadioButton) WalletActivity.this.findViewById(R.id.price_3);
            }
        };
        this.radioButton3 = LazyKt.lazy(lookup);
        lookup = new Function0() {
            @Override
            public final Object invoke() {
                return (RadioButton) WalletActivity.this.findViewById(R.id.price_4);
            }
        };
        this.radioButton4 = LazyKt.lazy(lookup);
        lookup = new Function0() {
            @Override
            public final Object invoke() {
                return (TextView) WalletActivity.this.findViewById(R.id.textView_tip_wallet_price);
            }
        };
        this.textViewTipWallet = LazyKt.lazy(lookup);
        lookup = new Function0() {
            @Override
            public final Object invoke() {
                return (TextView) WalletActivity.this.findViewById(R.id.textView_wallet_amount);
            }
        };
        this.textViewWalletAmount = LazyKt.lazy(lookup);
        lookup = new Function0() {
            @Override
            public final Object invoke() {
                return (Button) WalletActivity.this.findViewById(R.id.btn_payment);
            }
        };
        this.buttonPayment = LazyKt.lazy(lookup);
        lookup = new Function0() {
            @Override
            public final Object invoke() {
                return (ImageView) WalletActivity.this.findViewById(R.id.img_back);
            }
        };
        this.buttonBack = LazyKt.lazy(lookup);
        lookup = new Function0() {
            @Override
            public final Object invoke() {
                return (ProgressBar) WalletActivity.this.findViewById(R.id.progressBar);
            }
        };
        this.progressBar = LazyKt.lazy(lookup);
        // Starts empty. showWalletInfo appends one entry per charge.
        this.chargeItems = new ArrayList<>();
        this.selectedTag = "";
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        // registerForActivityResult must be called before the activity reaches STARTED, which
        // holds during construction. Results go to a ResultCallback built with 2 and this
        // activity.
        this.resultLauncher = this.registerForActivityResult(contract, new ResultCallback(2, this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set content view
        setContentView(R.layout.activity_wallet);

        // Initialize presenter
        presenter = new WalletPresenter();
        ((WalletPresenter) presenter).view = this;

        // Runs after presenter.view is set, because loadWallet shows progress through that field.
        loadWallet();

        // Back button listener
        ((ImageView) buttonBack.getValue()).setOnClickListener(new ClickHandler(14, this));

        // Radio button listeners
        getRadioButton1().setOnCheckedChangeListener(new SwitchCheckListener(0, WalletActivity.this));

        getRadioButton2().setOnCheckedChangeListener(new WalletRadioTwoListener(
                WalletActivity.this));

        getRadioButton3().setOnCheckedChangeListener(new WalletRadioThreeListener(
                WalletActivity.this));

        getRadioButton4().setOnCheckedChangeListener(new SwitchCheckListener(1, WalletActivity.this));

        // Payment button listener
        ((Button) buttonPayment.getValue()).setOnClickListener(new NavigationClickListener(13, this));
    }

    /**
     * Each getter forces its Lazy and casts it. The first call runs findViewById, and later calls
     * return the cached view.
     */
    public final RadioButton getRadioButton1() {
        Object radioButton = this.radioButton1.getValue();
        return (RadioButton) radioButton;
    }


    public final RadioButton getRadioButton2() {
        Object radioButton = this.radioButton2.getValue();
        return (RadioButton) radioButton;
    }


    public final RadioButton getRadioButton3() {
        Object radioButton = this.radioButton3.getValue();
        return (RadioButton) radioButton;
    }


    public final RadioButton getRadioButton4() {
        Object radioButton = this.radioButton4.getValue();
        return (RadioButton) radioButton;
    }


    public final TextView getTextViewTipWallet() {
        Object tipView = this.textViewTipWallet.getValue();
        return (TextView) tipView;
    }

    @Override
    public final void showWalletInfo(WalletInfoModel walletInfoModel) {
        // A null model leaves every view, chargeItems and selectedTag unchanged.
        if (walletInfoModel == null) {
            return;
        }
        String walletAmount = walletInfoModel.getUserWalletAmount();
        Object amountView = this.textViewWalletAmount.getValue();
        TextView walletAmountView = (TextView) amountView;
        String formattedAmount;
        // Null, empty or any text containing "0.00" shows as "0". Otherwise the balance is parsed
        // as an int and grouped, e.g. "250000" becomes "250,000" in an English default locale.
        if (walletAmount != null && walletAmount.length() != 0 && !StringsKt.contains(walletAmount, "0.00", false)) {
            formattedAmount = walletAmount;
            // If parsing fails, for example on "2500.5" or on a value above Integer.MAX_VALUE,
            // formattedAmount keeps the raw text set just before the try.
            try {
                formattedAmount = String.format("%,d",
                        Arrays.copyOf(new Object[]{Integer.valueOf(Integer.parseInt(walletAmount))}, 1));
            } catch (Throwable parseError) {
            }
        } else {
            formattedAmount = "0";
        }

        walletAmountView.setText(formattedAmount);
        // getChargeList must not return null, since both the loop and the tip check below use it.
        Iterable charges = (Iterable) walletInfoModel.getChargeList();
        int index = 0;

        for (Object element : charges) {
            // itemIndex is the position before the increment. The check throws only if the counter
            // wraps past Integer.MAX_VALUE.
            int itemIndex = index++;
            if (itemIndex < 0) {
                throw new ArithmeticException("Index overflow has happened.");
            }

            Charge chargeItem = (Charge) element;
            String amount = chargeItem.getChargeAmount();
            String formattedAmount2;
            // getChargeAmount must be non-null because length() is called on it. Each charge
            // follows the same "0.00" and parse rules as the balance.
            if (amount.length() == 0 || StringsKt.contains(amount, "0.00", false)) {
                formattedAmount2 = "0";
            } else {
                formattedAmount2 = amount;
                try {
                    formattedAmount2 = String.format("%,d",
                            Arrays.copyOf(new Object[]{Integer.valueOf(Integer.parseInt(amount))}, 1));
                } catch (Throwable parseError) {
                }
            }

            // The label is the formatted amount followed by an escaped currency suffix.
            String displayText = formattedAmount2 + " \u062a\u0648\u0645\u0627\u0646";
            // Keeps the raw amount and gift strings, not the label, in charge-list order.
            chargeItems.add(new ChargeItem(chargeItem.getChargeAmount(), chargeItem.getChargeAmountGift()));

            // Only positions 0 to 3 have radio buttons, and each button's tag holds its charge id.
            // A fifth or later charge is still added to chargeItems but gets no button. With fewer
            // than four charges, the remaining buttons keep their current text and tag.
            switch (itemIndex) {
                case 0:
                    getRadioButton1().setText(displayText);
                    getRadioButton1().setTag(chargeItem.getId());
                    break;
                case 1:
                    getRadioButton2().setText(displayText);
                    getRadioButton2().setTag(chargeItem.getId());
                    break;
                case 2:
                    getRadioButton3().setText(displayText);
                    getRadioButton3().setTag(chargeItem.getId());
                    break;
                case 3:
                    getRadioButton4().setText(displayText);
                    getRadioButton4().setTag(chargeItem.getId());
                    break;
            }
        }

        // The tip describes the first charge; with no charges it keeps its layout text.
        if (!walletInfoModel.getChargeList().isEmpty()) {
            Charge defaultCharge = (Charge) walletInfoModel.getChargeList().get(0);
            getTextViewTipWallet().setText(buildChargeMessage(defaultCharge.getChargeAmount(), defaultCharge.getChargeAmountGift()));
        }
        // After the loop, button 1 holds the first charge's id. With an empty list, selectedTag
        // takes whatever tag button 1 already had.
        Object selectedTag = getRadioButton1().getTag();
        this.selectedTag = selectedTag;
    }

    /**
     * Each Lazy runs its constructor lookup once and then returns the cached view.
     */
    public final Lazy radioButton1;
    public final Lazy radioButton2;
    public final Lazy radioButton3;
    public final Lazy radioButton4;
    public final Lazy textViewTipWallet;
    public final Lazy textViewWalletAmount;
    public final Lazy buttonPayment;
    public final Lazy buttonBack;
    public final Lazy progressBar;
    /**
     * Appended to on every showWalletInfo call. Entry i pairs with the i-th charge of the lists
     * added so far.
     */
    public final ArrayList<ChargeItem> chargeItems;
    /**
     * Typed Object because view tags are Objects. It holds "" until showWalletInfo runs.
     */
    public Object selectedTag;
    public final ActivityResultLauncher<android.content.Intent> resultLauncher;
}
