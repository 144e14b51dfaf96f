/*
 * Hosts a payment page inside a WebView. The "key" extra selects the request: 1 posts to the
 * payment endpoint with a discount code, and 2 posts to the wallet charge endpoint with a charge
 * code. Either way the body is form-encoded and sends AppState.token as user_id. The url and data
 * are kept in Ref holders, and those same holders are given to ZalrodorWebViewClient. Any
 * Throwable from setup, including the checked encoding exception, propagates unwrapped through
 * rethrow.
 */
package com.selveno.baghstore.Zalrodor;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.baghstore.R;

import androidx.appcompat.app.AppCompatActivity;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Ref;

import zalrodor.ZalrodorWebChromeClient;
import app.zalrodor.webview.ZalrodorWebViewClient;

import app.network.ApiClient;
import app.ui.AppState;

public final class ZalrodorActivity extends AppCompatActivity {

    public WebView webView;
    public TextView connectingText;
    public ProgressBar progressBar;
    public ConstraintLayout successLayout;
    public ConstraintLayout failedLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_zarin_pal);
            webView = findViewById(R.id.web_view_zalrodor);
            connectingText = findViewById(R.id.text_view_connecting);
            progressBar = findViewById(R.id.progress_bar);

            successLayout = findViewById(R.id.success_payment);
            failedLayout = findViewById(R.id.failed_payment);

            /* read data */
            final Ref.ObjectRef<String> url = new Ref.ObjectRef<>();
            // Ref.ObjectRef gives mutable holders, so the web client receives the very objects
            // holding url and data rather than copies of the strings.
            url.element = "";
            final Ref.ObjectRef<String> data = new Ref.ObjectRef<>();
            data.element = "";

            // The default is -1. Any key other than 1 or 2 leaves url and data as empty strings,
            // and those are still posted below.
            int key = getIntent().getIntExtra("key", -1);
            switch (key) {
                case 1:
                    String discountCode = getIntent().getStringExtra("discount_code");

                    url.element = ApiClient.getBaseUrl() + "payment_v3_7/payment";
                    // URLEncoder.encode turns unsafe characters into form-safe text, so "a b&c"
                    // becomes "a+b%26c". A missing discount_code extra makes it throw a
                    // NullPointerException.
                    data.element = "user_id=" + URLEncoder.encode(AppState.token, "UTF-8") + "&discount_code=" + URLEncoder.encode(discountCode, "UTF-8");
                    break;
                case 2:
                    String chargeCode = getIntent().getStringExtra("charge_code");

                    url.element = ApiClient.getBaseUrl() + "payment_v3_7/chargeWallet";
                    data.element = "user_id=" + URLEncoder.encode(AppState.token, "UTF-8") + "&charge_code=" + URLEncoder.encode(chargeCode, "UTF-8");
            }

            kotlin.jvm.internal.Intrinsics.checkNotNull(webView);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebChromeClient(new ZalrodorWebChromeClient(this));
            webView.setWebViewClient(new ZalrodorWebViewClient(this, webView, url, data));

            // WebView.postUrl expects an application/x-www-form-urlencoded body, which is why the
            // data is built as encoded key=value pairs and sent as UTF-8 bytes.
            byte[] postData = data.element.getBytes(StandardCharsets.UTF_8);
            webView.postUrl(url.element, postData);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void onDestroy() {
        // webView can still be null here if onCreate threw before findViewById assigned it.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    // rethrows checked exceptions without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure the cast does nothing at runtime, so the original Throwable is thrown
        // as is. T is inferred as RuntimeException at the call site, which is why no throws clause
        // is needed there.
        throw (T) thrown;
    }
}
