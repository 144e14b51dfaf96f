/*
 * Click handler shared by two login-screen buttons, chosen by mode. Mode 0 clears the phone number
 * field. Any other mode first makes sure RECEIVE_SMS is granted, then registers the activity's SMS
 * receiver and has its presenter request a new code for the activity's phone and device id. The
 * listener reads the activity's public fields directly, so those views and the presenter must be
 * set before a click arrives.
 */
package app.login;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import com.selveno.baghstore.Login.LoginActivity;

public final class LoginButtonListener implements View.OnClickListener {
    public final int mode;
    public final LoginActivity activity;

    public LoginButtonListener(LoginActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only 0 is special-cased, so every other mode value takes the resend path.
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                TextView textView = activity.phoneNumberInput;
                Intrinsics.checkNotNull(textView);
                textView.setText("");

                break;
            }
            default: {
                // When the permission is missing, this click only makes the request and sends no
                // code. Android hands 313 back to the activity as the request code with the
                // result.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Check if the SMS permission is granted
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECEIVE_SMS)
                        != PackageManager.PERMISSION_GRANTED) {
                    // If not granted, request the permission
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECEIVE_SMS}, 313);
                } else {
                    activity.registerSmsPermissionReceiver();
                    // If granted, proceed with the normal code
                    LoginPresenter presenter = activity.presenter;
                    // A null presenter throws UninitializedPropertyAccessException, so no request
                    // is sent and no toast appears.
                    if (presenter != null) {
                        presenter.sendVerificationCode(activity.phone, activity.androidId);
                        Toast.makeText(activity, "کد جدیدی برای شما ارسال خواهد شد، لطفا منتظر بمانید", Toast.LENGTH_SHORT).show();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("presenter");
                        throw null;
                    }
                }
                break;
            }
        }
    }
}
