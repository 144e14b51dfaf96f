package zalrodor;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.selveno.baghstore.Zalrodor.ZalrodorActivity;

/**
 * Shows the gateway page's loading progress; the bar and the "connecting" text go once it has
 * loaded.
 */
public final class ZalrodorWebChromeClient extends WebChromeClient {
    public final ZalrodorActivity activity;

    public ZalrodorWebChromeClient(ZalrodorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.progressBar.setProgress(newProgress);
        if (newProgress == 100) {
            activity.progressBar.setVisibility(View.GONE);
            activity.connectingText.setVisibility(View.GONE);
        }
    }
}
