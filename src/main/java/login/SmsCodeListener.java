package login;

import com.selveno.baghstore.Login.LoginActivity;
import com.selveno.baghstore.Receiver.SmsBroadcastReceiver;

/**
 * Passes the retrieved SMS text to the login screen, which takes the code from it.
 */
public final class SmsCodeListener implements SmsBroadcastReceiver.SmsListener {
    public final LoginActivity activity;

    public SmsCodeListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSmsReceived(String message) {
        if (message != null) {
            activity.verifyCode(message);
        }
    }
}
