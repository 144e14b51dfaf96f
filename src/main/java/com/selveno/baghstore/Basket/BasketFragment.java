/*
 * Shows the user's shopping basket: a book list, price totals, a discount-code field and a payment
 * button, driven by a BasketPresenter that calls back through the BasketView methods.
 * onViewCreated sets AppState.isGoBack, so the first resume while connected loads the basket;
 * later resumes reload only when something sets that flag again. loadBasket starts a background
 * task for the books and an API call for the price info, which answer independently. Discount
 * state lives in discountControl and discountCode, reset on each reload and set when the server
 * accepts a typed code, while removals and successful payments trigger another loadBasket.
 */
package com.selveno.baghstore.Basket;

import app.util.PriceFormatter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.baghstore.R;
import com.selveno.baghstore.BookInfo.BookInfoActivity;
import com.selveno.baghstore.Models.BasketInfoModel;
import com.selveno.baghstore.Models.BookMainModel;
import com.selveno.baghstore.Models.SuccessModel;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import app.adapters.BasketAdapter;
import app.adapters.NavigationClickListener;
import app.basket.presenter.BasketInfoCallback;
import app.basket.presenter.BasketPresenter;
import app.basket.presenter.BasketView;
import app.basket.presenter.DiscountCodeWatcher;
import app.basket.presenter.MultiTaskRunnable;
import app.basket.presenter.TaskRunnable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.network.ApiClient;
import app.ui.AppState;
import app.ui.AppUtilsKt;
import app.ui.NetworkUtils;
import app.ui.clicks.ClickHandler2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BasketFragment extends Fragment implements BasketView, BasketAdapter.BasketListener {

    // region Presenter field
    public BasketPresenter presenter;
    // endregion

    // region Attributes & Index/ Identifier fields
    public static final int DEFAULT_STATE = 0;
    // endregion

    // region Models field
    public String userWalletAmount = "0";
    /**
     * Both hold server-supplied strings replaced on every showBasketInfo; "0" is only the value
     * before the first response.
     */
    public String discountPrice = "0";
    /**
     * Holds the last code the server accepted; onResume empties it before each reload.
     */
    public String discountCode = "";
    // endregion

    // region UI field
    public TextView textViewTotalBooksPrice;
    public TextView textViewProfitPrice;
    public TextView textViewFinalPrice;
    public ConstraintLayout linLayoutEmpty;
    public EditText editTextDiscountCode;
    public RecyclerView basketRecycler;
    public Button paymentButton;
    public Button buttonConfirmCode;
    public ProgressBar progressBar;
    public BasketAdapter basketAdapter;
    /**
     * Becomes true once an entered code is accepted, so the acceptance toast shows only once per
     * reload; onResume resets it to false.
     */
    public boolean discountControl;
    // endregion

    // region Lifecycle callback
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_basket, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // initialize the presenter and attach view
        presenter = new BasketPresenter();
        // The view is attached before any loading starts, so callbacks that reach presenter.view
        // never see it unset.
        presenter.view = this;

        // Find views
        textViewTotalBooksPrice = requireView().findViewById(R.id.textView_total_books_price);
        textViewProfitPrice = requireView().findViewById(R.id.textView_profit_price);
        textViewFinalPrice=requireView().findViewById(R.id.txt_final_price);
        linLayoutEmpty=requireView().findViewById(R.id.lin_empty);
        editTextDiscountCode = requireView().findViewById(R.id.editText_discount_code);
        basketRecycler = requireView().findViewById(R.id.recycler_basket);
        paymentButton=requireView().findViewById(R.id.btn_payment);
        buttonConfirmCode = requireView().findViewById(R.id.btn_confirm_discount_code);
        progressBar = requireView().findViewById(R.id.progress);

        // create Adapter
        basketAdapter = new BasketAdapter(this);
        // vertical list
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL,false);
        // set layoutManager and Adapter for recyclerView
        basketRecycler.setLayoutManager(linearLayoutManager);
        basketRecycler.setAdapter(basketAdapter);

        paymentButton.setOnClickListener(new ClickHandler2(4, this));
        buttonConfirmCode.setOnClickListener(new NavigationClickListener(5,this));

        // Each edit of the discount field is passed to a DiscountCodeWatcher holding this
        // fragment.
        editTextDiscountCode.addTextChangedListener(new DiscountCodeWatcher(this));
        // Setting the flag here makes the following onResume treat the screen as freshly entered
        // and load the basket.
        AppState.isGoBack = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // When offline nothing is reloaded and the flag stays set, so the basket loads on the next
        // connected resume; only an offline broadcast is sent.
        if (NetworkUtils.isConnected(requireContext())){
            if (AppState.isGoBack){
                // Clearing leftover text before reloading keeps showBasketInfo from treating it as
                // a newly entered code.
                if (editTextDiscountCode.getText().toString().length() > 0) {
                    editTextDiscountCode.setText("");
                }

                discountControl = false;
                discountCode = "";
                // The flag is cleared after the reload starts, so later resumes skip reloading
                // unless something sets it again, as an accepted discount code does.
                loadBasket();
                AppState.isGoBack = false;
            }
            LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(new Intent("online"));
        }else{
            LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(new Intent("offline"));
        }
    }
    // endregion

    // region Helper method
    public final void loadBasket() {
        // show progress and load the basket books on a background thread
        presenter.view.showProgress(0);
        // The books and the basket info arrive separately: this thread works with the token, while
        // the enqueued call below reports to BasketInfoCallback, so showBooks and showBasketInfo
        // may run in either order.
        new Thread(new TaskRunnable(presenter, 0, AppState.token)).start();
        // request the basket info from the server
        ApiClient.getApiService().getBasketInfo(AppState.token, "bug_arman").enqueue(new BasketInfoCallback(presenter));
    }
    // endregion

    // region Overridden method from BasketView
    @Override
    public void showProgress(int visibility) {
        progressBar.setVisibility(visibility);
    }

    @Override
    public void showBooks(List<BookMainModel> bookMainModelList) {

        // DEFAULT_STATE is 0, so an empty list shows the empty layout and hides payment and final
        // price; the list is still submitted so old rows disappear.
        if (bookMainModelList.size()==DEFAULT_STATE){
            linLayoutEmpty.setVisibility(View.VISIBLE);
            paymentButton.setVisibility(View.INVISIBLE);
            textViewFinalPrice.setVisibility(View.INVISIBLE);
        }else {
            linLayoutEmpty.setVisibility(View.GONE);
            paymentButton.setVisibility(View.VISIBLE);
            textViewFinalPrice.setVisibility(View.VISIBLE);
        }
        // set results to the Adapter to show data in RecyclerView
        basketAdapter.basketList.submitList(bookMainModelList);

    }

    @Override
    public void showBasketInfo(BasketInfoModel basketInfoModel) {

        // This block of code is used to enable the discountCode and discountButton states
        if (!editTextDiscountCode.isEnabled()){
            editTextDiscountCode.setEnabled(true);
        }
        if (!buttonConfirmCode.isEnabled()){
            buttonConfirmCode.setEnabled(true);
        }

        // In this section, we updated userWalletAmount variable with new received data
        userWalletAmount = basketInfoModel.getUserWalletAmount();
        discountPrice = basketInfoModel.getDiscountPrice();

        // This block is used to handle discounts entered into the discountCode view
        if (basketInfoModel.getValidationDiscount() && editTextDiscountCode.getText().toString().length() > 0 && !discountControl) {
            Toast.makeText(getActivity(), "کد وارد شده اعمال شد ", Toast.LENGTH_SHORT).show();
            discountControl = true;
            AppState.isGoBack=true;
            discountCode = editTextDiscountCode.getText().toString();
            editTextDiscountCode.setText("");
        }

        // Because the accepted branch clears the field, this only fires for text the server
        // rejected; returning early leaves the old prices shown, although userWalletAmount and
        // discountPrice were already updated above.
        if (!basketInfoModel.getValidationDiscount() && editTextDiscountCode.getText().toString().length() > 0) {
            Toast.makeText(getActivity(), "کد وارد شده نا معتبر است", Toast.LENGTH_SHORT).show();
            return;
        }

        // The final price shown is getDiscountPrice, the same value stored in discountPrice above.
        String finalPriceFormatted= PriceFormatter.formatPrice(basketInfoModel.getDiscountPrice());
        String totalPriceFormatted= PriceFormatter.formatPrice(basketInfoModel.getPriceAll());
        String profitPriceFormatted= PriceFormatter.formatPrice(basketInfoModel.getProfit());

        textViewFinalPrice.setText(finalPriceFormatted.concat(" تومان"));
        textViewTotalBooksPrice.setText(totalPriceFormatted.concat(" تومان"));
        textViewProfitPrice.setText(profitPriceFormatted.concat(" تومان"));

    }

    @Override
    public void onBookSelected(String userId, String bookId) {
        // getContext returns null once the fragment is detached, in which case the tap is ignored
        // and no dialog appears.
        Context context=getContext();
        if (context!=null){
            AppUtilsKt.showAlertDialog(context,
                    "حذف از سبد خرید",
                    "آیا از حذف این کتاب اطمینان دارید؟",
                    "حذف",
                    null,
                    new Function0() {
                        @Override
                        public Object invoke() {
                            // show progress and remove the book on a background thread
                            presenter.view.showProgress(0);
                            // userId and bookId come from the selection call and are captured by
                            // the dialog's confirm action.
                            new Thread(new MultiTaskRunnable(presenter, userId, bookId, 0)).start();
                            return Unit.INSTANCE;
                        }
                    },104);
        }
    }

    @Override
    public void onBookRemoved(String bookId) {
        // Opens BookInfoActivity for the given book, passing its id under the BOOK_ID extra.
        startActivity(new Intent(getContext(), BookInfoActivity.class).putExtra("BOOK_ID", bookId));
    }

    @Override
    public void showMessage(String message) {
        // Failures re-enable the discount controls so the user can retry; a null message does only
        // that, with no snackbar.
        editTextDiscountCode.setEnabled(true);
        buttonConfirmCode.setEnabled(true);
        if (message != null)
            Snackbar.make(requireView(), message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void setLoading(boolean removed) {
        // true reloads the whole basket from the server; false leaves the list as it is and shows
        // a retry message instead.
        if (removed) {
            this.loadBasket();
        } else {
            showMessage("کتاب حذف نشد. لطفا مجددا تلاش کنید");
        }
    }

    @Override
    public void showSuccess(SuccessModel successModel) {
        // A null model counts as a failed payment. The library is marked for a reload only on
        // success, after the basket reload has started.
        if (successModel != null && successModel.getSuccess()) {
            Snackbar.make(requireView(), "پرداخت با موفقیت انجام شد ☺", Snackbar.LENGTH_LONG).show();
            this.loadBasket();
            AppState.needsRefresh = true;
        } else {
            // A failed payment starts no reload, so the basket and prices stay as they were.
            Snackbar.make(requireView(), "متأسفیم\u2639\ufe0f، پرداخت شما ناموفق بود", Snackbar.LENGTH_LONG).show();
        }
    }

    // endregion
}
