package app.bookstore.network;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.network.ApiClient;
import d4.s;
import j4.f_2;
import j4.l_2;
import k4.d_2;
import l4.a_2;
import l4.b_2;

/**
 * Runnable whose work is chosen by a mode tag; the other fields are read according to that mode.
 */
public final class NetworkRetryTask implements Runnable {
    /**
     * The mode decides how owner, firstArg and callback are cast in run. Fields of the wrong type
     * for the mode throw ClassCastException.
     */
    public final int mode;
    public final Object owner;
    public final Object firstArg;
    public final int retries;
    public final Object callback;

    public NetworkRetryTask(Object owner, Object firstArg, int retries, Object callback, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.firstArg = firstArg;
        this.retries = retries;
        this.callback = callback;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                // In mode 0, owner is a BookPresenter, firstArg is the book id, and callback is a
                // String flag. The retries value is sent as the int argument.
                BookPresenter presenter = (BookPresenter) owner;
                String bookId = (String) firstArg;
                String flag = (String) callback;
                try {
                    ApiClient.getApiService().getSetting(bookId, retries, flag).j(new SettingsCallback(presenter));
                } catch (Exception ex) {
                    ex.getLocalizedMessage();
                }
                break;
            case 1:
            default:
                l_2 fetcher = (l_2) owner;
                s request = (s) firstArg;
                Runnable callbackRunnable = (Runnable) callback;
                b_2 queue = fetcher.f;
                try {
                    d_2 dispatcher = fetcher.c;
                    // This is queued before the connectivity check, so it is queued on every pass,
                    // whether or not a network is up.
                    queue.a(new ExecutorTask(2, dispatcher));
                    ConnectivityManager cm =
                            (ConnectivityManager) fetcher.a.getSystemService("connectivity");
                    NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                    boolean isConnected = networkInfo != null && networkInfo.isConnected();
                    // Without a connected active network, the request is queued as an f_2 with the
                    // same count instead of running now.
                    if (!isConnected) {
                        queue.a(new f_2(fetcher, request, retries));
                    } else {
                        fetcher.a(request, retries);
                    }
                } catch (a_2 qfe) {
                    // The request goes on with its count raised by one, so 2 becomes 3.
                    fetcher.d.b(request, retries + 1);
                } finally {
                    // Runs after success, after a caught a_2, and before any other exception
                    // propagates.
                    callbackRunnable.run();
                }
                break;
        }
    }
}
