/*
 * Glide data fetcher that downloads an image over an HTTP call and gives Glide a stream of the
 * response body. loadData builds a request from the Glide url and its headers, stores the
 * callback, creates the call from callFactory and hands this fetcher to it. d reports an
 * IOException to Glide. e delivers the body stream, or a load failure built from the response.
 * cleanup closes the stream and body and drops the callback; cancel stops the pending call.
 */
package app.fetch;

import a0.n_2;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import d9.k_2;

import i9.d_2;
import i9.e_2;
import i9.q_2;
import i9.w_2;
import i9.y_2;
import i9.z_2;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import app.io.stream.c_2;

import w1.f_2;

import x8.g_2;

/**
 * A DataFetcher that uses okhttp to obtain an {@link InputStream} for a Glide url.
 */
public final class OkHttpFetcher implements DataFetcher<InputStream>, e_2 {

    public final d_2.a_2 callFactory;
    public final f_2 glideUrl;

    public c_2 stream;
    public z_2 responseBody;
    public DataCallback<? super InputStream> callback;

    /**
     * volatile so cancel sees the call that loadData wrote, even when the two run on different
     * threads.
     */
    public volatile d_2 call;

    @SuppressWarnings("WeakerAccess")
    public OkHttpFetcher(d_2.a_2 client, f_2 url) {
        callFactory = client;
        glideUrl = url;
    }

    @Override
    public final void loadData(@NonNull Priority priority, @NonNull final DataCallback<? super InputStream> callback) {
        w_2.a_2 requestBuilder = new w_2.a_2();
        String url = glideUrl.d();
        // WebSocket schemes are requested over plain http(s)
        if (k_2.t0(true, url, "ws:")) {
            url = g_2.k(url.substring(3), "http:");
        } else if (k_2.t0(true, url, "wss:")) {
            url = g_2.k(url.substring(4), "https:");
        }
        q_2.a_2 urlBuilder = new q_2.a_2();
        urlBuilder.d(null, url);
        requestBuilder.a = urlBuilder.a();
        // Each header from the Glide url's header map is copied onto the request.
        for (Map.Entry<String, String> headerEntry : glideUrl.b.a().entrySet()) {
            String key = headerEntry.getKey();
            requestBuilder.c.a(key, headerEntry.getValue());
        }

        w_2 request = requestBuilder.a();
        // The callback is stored before the call is created and handed this fetcher, so it is set
        // before d or e can run.
        this.callback = callback;
        call = callFactory.b(request);
        call.n(this);
    }

    @Override
    public final void d(@NonNull IOException e) {
        if (Log.isLoggable("OkHttpFetcher", Log.DEBUG)) {
            Log.d("OkHttpFetcher", "OkHttp failed to obtain result", e);
        }

        callback.onLoadFailed(e);
    }

    @Override
    public final void e(@NonNull y_2 response) {
        responseBody = response.j;
        // When the response's q flag is set, the body is wrapped with its content length and given
        // to Glide; otherwise Glide gets a load failure built from the response's g and f fields.
        if (response.q) {
            n_2.l(responseBody);
            long contentLength = responseBody.a();
            stream = new c_2(responseBody.g().V(), contentLength);
            callback.onDataReady(stream);
        } else {
            callback.onLoadFailed(new q1.e_2(response.g, response.f, null));
        }
    }

    @Override
    public final void cleanup() {
        // The stream is closed before the body. A failure closing the stream is ignored, so the
        // body is still closed and the callback still cleared.
        try {
            if (stream != null) {
                stream.close();
            }
            // Ignored
        } catch (IOException e) {
        }
        if (responseBody != null) {
            responseBody.close();
        }
        callback = null;
    }

    @Override
    public final void cancel() {
        // Reading the volatile field once keeps the null check and the cancel on the same call
        // object.
        d_2 local = call;
        if (local != null) {
            local.cancel();
        }
    }

    @Override
    @NonNull
    public final Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    @NonNull
    public final q1.a_2 getDataSource() {
        // Tells Glide the data was fetched from a remote source.
        return q1.a_2.REMOTE;
    }
}
