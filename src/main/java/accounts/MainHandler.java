/*
 * A Handler bound to a given Looper, optionally dispatching messages through a supplied
 * HandlerCallback.
 */
package accounts;

import android.os.Handler;
import android.os.Looper;

import callbacks.HandlerCallback;

public class MainHandler extends Handler {

    public MainHandler(Looper looper) {
        super(looper);
    }

    public MainHandler(Looper looper, HandlerCallback callback) {
        super(looper, callback);
    }
}
