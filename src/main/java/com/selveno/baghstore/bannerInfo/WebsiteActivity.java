/*
 * Displays a web page whose address arrives in the required "url" extra. The views are obtained
 * lazily through kotlin Lazy. JavaScript is enabled, a plain WebViewClient keeps link navigation
 * inside the view, and BannerWebChromeClient receives this activity.
 */
package com.selveno.baghstore.bannerInfo;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.example.baghstore.R;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;
import kotlin.LazyKt;

import banner.BannerWebChromeClient;

public final class WebsiteActivity extends AppCompatActivity {

    /**
     * The lookup runs only on the first getValue. That must happen after setContentView, or
     * findViewById would return null and the cached value would stay null.
     */
    public final Lazy webViewProvider = LazyKt.lazy(new Function0<WebView>() {
        @Override
        public WebView invoke() {
            return findViewById(R.id.webView_banner_info);
        }
    });

    public final Lazy progressBarProvider = LazyKt.lazy(new Function0<ProgressBar>() {
        @Override
        public ProgressBar invoke() {
            return findViewById(R.id.progressBar);
        }
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner_info);

        /* read data */
        Bundle bundle = getIntent().getExtras();
        // Missing extras, or a missing "url" entry, make checkNotNull throw, and the screen fails
        // to open.
        kotlin.jvm.internal.Intrinsics.checkNotNull(bundle);

        String url = bundle.getString("url");
        kotlin.jvm.internal.Intrinsics.checkNotNull(url);

        final WebView webView = (WebView) webViewProvider.getValue();

        final WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webSettings.setDefaultTextEncodingName("utf-8");
        // With any WebViewClient set, clicked links load inside this WebView instead of being
        // handed to an external browser.
        webView.setWebViewClient(new WebViewClient());

        webView.setWebChromeClient(new BannerWebChromeClient(this));
        webView.loadUrl(url);
    }
}
