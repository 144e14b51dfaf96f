/*
 * Runs an in-app payment page in a WebView and reacts to how it ends. Each navigation address is
 * checked for a result marker at its end; a match shows a toast, then after staged delays shows a
 * success or failure layout and closes the activity. The one request whose address equals the
 * shared matcher value is sent again as an HTTPS POST carrying the shared body, and its response
 * is given to the WebView. Certificate errors stop the load.
 */
package app.zalrodor.webview

import android.content.Intent
import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.selveno.baghstore.Zalrodor.ZalrodorActivity
import app.ui.AppState
import kotlin.jvm.internal.Ref
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Both shared references are read at request time, so values set after construction still apply.
 */
class ZalrodorWebViewClient(
    private val activity: ZalrodorActivity,
    private val webView: WebView,
    private val urlMatcher: Ref.ObjectRef<String>,
    private val postBody: Ref.ObjectRef<String>
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return when {
            // A suffix test: "…Status=NOK" does not end with "Status=OK", so it falls to the next
            // branch.
            url?.endsWith("Status=OK") == true -> {
                Toast.makeText(
                    activity,
                    "پرداخت با موفقیت انجام شد",
                    Toast.LENGTH_LONG
                ).show()
                // One second after the toast the success layout appears; two seconds later result
                // 313 is set and the activity finishes.
                activity.lifecycleScope.launch {
                    delay(1000L)
                    withContext(Dispatchers.Main) { activity.successLayout?.visibility = View.VISIBLE }
                    AppState.isGoBack = true
                    AppState.needsRefresh = true
                    delay(2000L)
                    activity.setResult(313, Intent())
                    activity.finish()
                }
                // False lets the WebView go on loading this address.
                false
            }
            url?.endsWith("Status=NOK") == true -> {
                Toast.makeText(
                    activity,
                    "پرداخت با شکست مواجه شد!",
                    Toast.LENGTH_LONG
                ).show()
                // Unlike success, no result code or AppState flags are set here.
                activity.lifecycleScope.launch {
                    delay(1000L)
                    withContext(Dispatchers.Main) { activity.failedLayout?.visibility = View.VISIBLE }
                    delay(2000L)
                    activity.finish()
                }
                false
            }
            else -> false
        }
    }

    @Suppress("DEPRECATION")
    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        return try {
            // The request's own address: the web view's address is the page's, and is read on its
            // thread only, while this runs on another
            val requestUrl = request?.url?.toString()
            if (requestUrl != urlMatcher.element) return super.shouldInterceptRequest(view, request)

            // Reload the matched page as a POST carrying the stored body
            val conn = URL(requestUrl).openConnection() as HttpsURLConnection
            conn.requestMethod = "POST"
            conn.outputStream.write(postBody.element.toByteArray())
            conn.outputStream.close()

            // "text/html; charset=UTF-8" gives "text/html"; the encoding is fixed to utf-8
            // whatever the server sends.
            val mimeType = conn.contentType.substringBefore(";")
            WebResourceResponse(
                mimeType,
                "utf-8",
                conn.inputStream
            )
        } catch (e: Exception) {
            e.localizedMessage
            // Null lets the WebView load the request itself.
            null
        }
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        handler?.cancel()
    }
}
