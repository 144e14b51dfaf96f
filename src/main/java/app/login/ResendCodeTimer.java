/*
 * Counts down two minutes on the login screen and writes the remaining seconds into the activity's
 * timer view on each tick. When the countdown ends, a second 1.5 s timer shows the resend-code
 * view and calls the activity's setupSmsRetriever.
 */
package app.login;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.selveno.baghstore.Login.LoginActivity;

public final class ResendCodeTimer extends CountDownTimer {
    public final LoginActivity activity;

    public ResendCodeTimer(LoginActivity activity) {
        // 2 * 60 * 1000 is 120000 ms in total, with a tick every 1000 ms.
        super(2 * 60 * 1000, 1000);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        TextView textView = activity.timerView;
        Intrinsics.checkNotNull(textView);
        // Integer division drops the fraction, so 119400 ms left shows as 119.
        textView.setText(String.valueOf(millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        // Show the resend-code view after 1500 ms
        new CountDownTimer(1500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                View resendCodeView = activity.resendCodeView;
                Intrinsics.checkNotNull(resendCodeView);
                resendCodeView.setVisibility(View.VISIBLE);
                activity.setupSmsRetriever();
            }
        }.start();
    }
}
