package login;

import com.selveno.baghstore.Login.LoginActivity;
import com.selveno.baghstore.Receiver.SmsBroadcastReceiver;

/**
 * Passes the retrieved SMS text to the login screen, which takes the code from it. The screen
 * registers its receiver on create and again on resume, so one SMS arrives twice; it is passed once.
 */
public final class SmsCodeListener implements SmsBroadcastReceiver.SmsListener {
    public final LoginActivity activity;
    public String lastMessage;

    public SmsCodeListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSmsReceived(String message) {
        if (message != null && !message.equals(lastMessage)) {
            lastMessage = message;
            activity.verifyCode(message);
        }
    }
}
