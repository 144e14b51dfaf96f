/*
 * Drives the basket tab, payment sheet, gateway screen and wallet screen through their UI against
 * a local test server. Each test seeds that server's per-user basket, wallet and library, and
 * checks them afterwards. Every test starts from signedIn, which registers a fresh user. basketTab
 * opens the main screen on the basket tab, sheet opens the payment sheet once the totals have
 * loaded, and gateway replays the form the gateway screen posted. The PostingWebView shadow
 * replaces the postUrl of every WebView, so the posted URL and body can be read back instead of
 * loaded.
 */
package com.selveno.baghstore.basket;

import static com.selveno.baghstore.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.baghstore.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selveno.baghstore.Basket.BasketFragment;
import com.selveno.baghstore.BookInfo.BookInfoActivity;
import com.selveno.baghstore.Main.MainActivity;
import com.selveno.baghstore.Zalrodor.ZalrodorActivity;
import com.selveno.baghstore.wallet.WalletActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.ui.AppState;
import app.ui.payment.PaymentMethodBottomSheetFragment;
import com.selveno.baghstore.TestSupport;
import standin.StandInServer;
import standin.StandInState;
import org.junit.Rule;
import org.junit.rules.TestRule;

/** Basket tab, payment sheet, gateway and wallet, reached as a user reaches them, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BasketTest.PostingWebView.class)
public class BasketTest {
    /**
     * After each test, waits until the shared HTTP client has been idle for 300 ms, so a late
     * answer cannot land in the next test's setup.
     */
    @Rule
    public final TestRule calls = TestSupport.finishCalls();

    static final String PHONE = "09127770011";
    /**
     * Set from TestSupport.server in signedIn; it supplies the base URL that the gateway
     * assertions compare against.
     */
    StandInServer server;
    /**
     * The server-side record of the signed-in user. Tests change it directly to seed the basket or
     * wallet, and read it back to verify results.
     */
    StandInState.User user;

    /** A web view that remembers what it was asked to post, as the real one sends it. */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        /**
         * The last URL passed to postUrl; it is null until the activity posts.
         */
        String postedUrl;
        /**
         * The body of that post, which gateway sends again unchanged.
         */
        byte[] postedData;

        @Implementation
        protected void postUrl(String url, byte[] data) {
            postedUrl = url;
            postedData = data;
        }
    }

    @Before
    public void signedIn() {
        // Registers a fresh user before every test, then gives that server-side user a non-empty
        // name before any screen loads.
        user = TestSupport.signIn(PHONE);
        server = TestSupport.server;
        user.name = "reader_b";
    }

    static String text(View root, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if no
        // view has that id.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Kept so the wallet test can recreate the main screen while the payment sheet is open.
     */
    ActivityController<MainActivity> mainScreen;

    BasketFragment basketTab() {
        // Builds MainActivity through create, start and resume, then switches the bottom
        // navigation to the basket tab. It waits until a resumed BasketFragment exists, because
        // the fragment transaction completes on later looper passes.
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainScreen.get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.tab_basket);
        await(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof BasketFragment && f.isResumed()));
        return (BasketFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BasketFragment).findFirst().get();
    }

    @Test
    public void basketShowsBooksAndTotalsTakesCodesAndRemovesBooks() {
        // Books 1 and 2 cost 45,000 and 30,000, so the total is 75,000. Book 1's 10% discount
        // saves 4,500, leaving a final price of 70,500.
        user.basket.add(1);
        user.basket.add(2);
        BasketFragment basket = basketTab();
        View root = basket.requireView();
        // Rows and final price must both be in place before the totals are read; startsWith allows
        // for the currency suffix after the number.
        await(() -> basket.basketAdapter.getItemCount() == 2 && text(root, R.id.txt_final_price).startsWith("70,500"));
        assertEquals("75,000 تومان", text(root, R.id.textView_total_books_price));
        assertEquals("4,500 تومان", text(root, R.id.textView_profit_price));

        // The color the confirm button should take once a code has been accepted.
        int gray = ContextCompat.getColor(basket.requireContext(), R.color.gray_dicount_button);
        basket.editTextDiscountCode.setText("NOPE");
        // Typing any code gives the confirm button the primary dark background.
        assertEquals(ContextCompat.getColor(basket.requireContext(), R.color.colorPrimaryDark),
                ((ColorDrawable) basket.buttonConfirmCode.getBackground()).getColor());
        basket.buttonConfirmCode.performClick();
        // The button is enabled again once the server has answered, which is when the rejection
        // toast can be read.
        await(() -> basket.buttonConfirmCode.isEnabled());
        assertEquals("کد وارد شده نا معتبر است", ShadowToast.getTextOfLatestToast());
        basket.editTextDiscountCode.setText("BAGH10");
        basket.buttonConfirmCode.performClick();
        // BAGH10 takes 10% off 70,500, leaving 63,450.
        await(() -> text(root, R.id.txt_final_price).startsWith("63,450"));
        assertEquals("کد وارد شده اعمال شد ", ShadowToast.getTextOfLatestToast());
        // An accepted code turns the confirm button gray.
        assertEquals(gray, ((ColorDrawable) basket.buttonConfirmCode.getBackground()).getColor());

        RecyclerView rows = root.findViewById(R.id.recycler_basket);
        // Row 0 is book 1; tapping it opens the book page with the id passed as a string extra.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent info = shadowOf(basket.requireActivity()).getNextStartedActivity();
        assertEquals(BookInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("1", info.getStringExtra("BOOK_ID"));
        // The remove icon asks for confirmation, and the dialog's positive button removes book 1
        // on the server.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_un_active).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> basket.basketAdapter.getItemCount() == 1);
        assertFalse(user.basket.contains(1));
        // Clears the server basket directly and reloads to reach the empty state. The empty layout
        // then shows, and the payment button becomes invisible rather than gone.
        user.basket.clear();
        basket.loadBasket();
        await(() -> basket.linLayoutEmpty.getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, basket.paymentButton.getVisibility());
    }

    static View sheet(BasketFragment basket) {
        // Waits for rows and a nonzero discountPrice, then taps pay. It idles the looper so the
        // bottom sheet fragment is added, and returns that sheet's view. The call to get() throws
        // if no sheet was added.
        await(() -> basket.basketAdapter.getItemCount() > 0 && !"0".equals(basket.discountPrice));
        basket.paymentButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return basket.requireActivity().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PaymentMethodBottomSheetFragment && f.isAdded())
                .findFirst().get().requireView();
    }

    static Intent next(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so consecutive calls see
        // successive launches; it returns null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void walletPaysWhenTheBalanceCoversTheBasketElseOffersACharge() {
        // Book 2 costs 30,000 and the wallet holds 40,000, so the wallet covers the purchase and
        // leaves 10,000.
        user.basket.add(2);
        user.wallet = 40000;
        BasketFragment basket = basketTab();
        View sheet = sheet(basket);
        // Choosing the wallet relabels the pay button with the amount due.
        sheet.findViewById(R.id.layout_wallet_payment).performClick();
        assertEquals("پرداخت (30,000 تومان)", text(sheet, R.id.button_payment));
        sheet.findViewById(R.id.button_payment).performClick();
        await(() -> basket.linLayoutEmpty.getVisibility() == View.VISIBLE);
        assertTrue(user.library.containsKey(2));
        assertEquals(10000, user.wallet);
        assertTrue(AppState.needsRefresh);
        // the emptied basket's totals come back before the next load, which they could overwrite
        await(() -> "0".equals(basket.discountPrice));

        // With only 10,000 left after book 3 is added, the wallet option offers a charge, and
        // paying opens WalletActivity instead.
        user.basket.add(3);
        basket.loadBasket();
        sheet = sheet(basket);
        sheet.findViewById(R.id.layout_wallet_payment).performClick();
        assertEquals("شارژ کیف پول", text(sheet, R.id.button_payment));
        sheet.findViewById(R.id.button_payment).performClick();
        assertEquals(WalletActivity.class.getName(), next(basket.requireActivity()).getComponent().getClassName());
        sheet = sheet(basket);
        // Direct payment launches the gateway screen with key 1, the same key the gateway test
        // uses for a basket payment.
        sheet.findViewById(R.id.layout_direct_payment).performClick();
        sheet.findViewById(R.id.button_payment).performClick();
        Intent direct = next(basket.requireActivity());
        assertEquals(ZalrodorActivity.class.getName(), direct.getComponent().getClassName());
        assertEquals(1, direct.getIntExtra("key", 0));

        // With a sheet open, recreating the main screen must not bring the sheet back.
        sheet(basket);
        mainScreen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(mainScreen.get().getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof PaymentMethodBottomSheetFragment));
    }

    /** Does what the web view does with the posted form: sends it and follows the gateway's page. */
    static String gateway(ZalrodorActivity pay) throws Exception {
        // The shadow holds the URL and form body that the gateway screen posted on create.
        PostingWebView web = Shadow.extract(pay.webView);
        HttpURLConnection c = (HttpURLConnection) new URL(web.postedUrl).openConnection();
        // setDoOutput switches HttpURLConnection to POST, matching the web view's postUrl.
        c.setDoOutput(true);
        c.getOutputStream().write(web.postedData);
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream page = new ByteArrayOutputStream();
            in.transferTo(page);
            // The page gives its redirect as url= up to a double quote; the first match is where
            // the web view would go next.
            Matcher m = Pattern.compile("url=([^\"]+)\"").matcher(page.toString(StandardCharsets.UTF_8.name()));
            assertTrue(m.find());
            // Progress 100 is what makes ZalrodorWebChromeClient hide the progress bar and the
            // connecting text.
            web.getWebChromeClient().onProgressChanged(pay.webView, 100);
            // Hands the redirect to the screen's WebViewClient, as a real navigation would.
            web.getWebViewClient().shouldOverrideUrlLoading(pay.webView, m.group(1));
            return m.group(1);
        }
    }

    @Test
    public void gatewayPostsToTheConfiguredServerAndShowsItsUnpaidAnswer() throws Exception {
        // One book is in the basket, and key 1 with an empty discount code starts a basket
        // payment.
        user.basket.add(2);
        ZalrodorActivity pay = Robolectric.buildActivity(ZalrodorActivity.class,
                new Intent().putExtra("key", 1).putExtra("discount_code", "")).setup().get();
        // On create, the screen posts to the payment endpoint of the configured server.
        assertEquals(server.baseUrl() + "payment_v3_7/payment", ((PostingWebView) Shadow.extract(pay.webView)).postedUrl);
        // The bar stays visible until progress reaches 100.
        assertEquals(View.VISIBLE, pay.progressBar.getVisibility());
        // The test server's gateway page always redirects with Status=NOK, so this flow only
        // covers failure.
        assertTrue(gateway(pay).endsWith("Status=NOK"));
        assertEquals(View.GONE, pay.progressBar.getVisibility());
        assertEquals("پرداخت با شکست مواجه شد!", ShadowToast.getTextOfLatestToast());
        // After the failure the screen finishes, with its failed layout shown and its result
        // cancelled.
        await(pay::isFinishing);
        assertEquals(View.VISIBLE, pay.failedLayout.getVisibility());
        assertEquals(View.GONE, pay.successLayout.getVisibility());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pay).getResultCode());
        // The failed payment leaves the server basket untouched.
        assertEquals(1, user.basket.size());
    }

    @Test
    public void walletShowsItsOptionsAndChargesTheChosenOne() throws Exception {
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        // A tag on the fourth option means the charge options have been loaded.
        await(() -> wallet.getRadioButton4().getTag() != null);
        assertEquals("0", text(wallet.getWindow().getDecorView(), R.id.textView_wallet_amount));
        assertEquals("200,000 تومان", wallet.getRadioButton4().getText().toString());
        assertEquals("با پرداخت 20,000 هزار تومان، کیف پول شما 20,000 هزار تومان شارژ میشود :)",
                wallet.getTextViewTipWallet().getText().toString());
        // Option 3 pays 100,000 and credits 115,000, as the tip text states.
        wallet.getRadioButton3().performClick();
        assertEquals("با پرداخت 100,000 هزار تومان، کیف پول شما 115,000 هزار تومان شارژ میشود :)",
                wallet.getTextViewTipWallet().getText().toString());
        wallet.findViewById(R.id.btn_payment).performClick();
        // The wallet launches the gateway for a result, with charge code "3" and key 2 for a
        // top-up.
        Intent charge = shadowOf(wallet).getNextStartedActivityForResult().intent;
        assertEquals("3", charge.getStringExtra("charge_code"));
        assertEquals(2, charge.getIntExtra("key", 0));

        // The stand-in's gateway answers unpaid; here the test does what a paid one does: the top-up, then the return URL.
        user.wallet += 115000;
        // The charge intent launches the gateway screen directly.
        ZalrodorActivity pay = Robolectric.buildActivity(ZalrodorActivity.class, charge).setup().get();
        PostingWebView web = Shadow.extract(pay.webView);
        web.getWebChromeClient().onProgressChanged(pay.webView, 100);
        // A return URL with Status=OK makes the screen show success and finish with result code
        // 313.
        web.getWebViewClient().shouldOverrideUrlLoading(pay.webView, server.baseUrl() + "payment_v3_7/verify?Authority=1&Status=OK");
        await(pay::isFinishing);
        assertEquals(View.VISIBLE, pay.successLayout.getVisibility());
        assertEquals(313, shadowOf(pay).getResultCode());
        // Delivers that result back to the wallet, whose balance then becomes 0 plus 115,000.
        shadowOf(wallet).receiveResult(charge, shadowOf(pay).getResultCode(), new Intent());
        await(() -> text(wallet.getWindow().getDecorView(), R.id.textView_wallet_amount).equals("115,000"));

        // With no charge options on the server, a new wallet screen still loads and shows the
        // balance.
        server.state().seed.charges.clear();
        WalletActivity noCharges = Robolectric.buildActivity(WalletActivity.class).setup().get();
        await(() -> text(noCharges.getWindow().getDecorView(), R.id.textView_wallet_amount).equals("115,000"));
    }
}
