/*
 * Mirrors a WebView's load progress on WebsiteActivity's progress bar.
 */
package banner;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.selveno.baghstore.bannerInfo.WebsiteActivity;

/**
 * Shows WebsiteActivity's progress bar while the page loads and hides it once loading completes.
 */
public final class BannerWebChromeClient extends WebChromeClient {
    public final WebsiteActivity activity;

    public BannerWebChromeClient(WebsiteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        ProgressBar progressBar = (ProgressBar) activity.progressBarProvider.getValue();
        progressBar.setProgress(newProgress);
        // Progress runs from 0 to 100. Below 100 the bar shows, and at 100 it hides, so a new load
        // brings it back.
        progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
    }
}
