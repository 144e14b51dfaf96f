/*
 * Drives phone-number sign-in that is confirmed by a six-digit SMS code. onCreate binds the views,
 * records device details, makes this activity the presenter's view and prepares the Play Services
 * SMS Retriever. A successful onSignIn swaps the phone form for the code form and starts a resend
 * countdown. The code can come from the typed field, from onActivityResult, or from the
 * permission-based SMS receiver, and each of these passes its text to verifyCode, which sends the
 * sign-up request. A successful onSignUp saves the token and phone, posts device data and then
 * opens MainActivity. SMS receivers listen only between onResume and onPause.
 */
package com.selveno.baghstore.Login;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.example.baghstore.R;
import com.selveno.baghstore.Main.MainActivity;
import com.selveno.baghstore.Models.SignInModel;
import com.selveno.baghstore.Models.SignUpModel;
import com.selveno.baghstore.Receiver.SmsBroadcastReceiver;
import com.selveno.baghstore.Receiver.SmsReceiverWithPermission;
import com.google.android.material.snackbar.Snackbar;

import app.ui.clicks.ClickHandler;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.phone.SmsRetriever;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.login.LoginButtonListener;
import app.login.LoginClickListener;
import app.login.LoginPresenter;
import app.login.LoginView;
import app.login.ResendCodeTimer;
import app.login.SignUpCallback;
import app.login.SuccessCallback;
import login.SmsCodeListener;

import app.network.ApiClient;

import app.ui.AppState;
import app.ui.AppUtilsKt;

/**
 * The LoginView methods below are how the presenter reports back to the screen. verifyCode also
 * calls setProgressVisibility through presenter.view.
 */
public final class LoginActivity extends AppCompatActivity implements LoginView {
    /**
     * Index of the first entry in grantResults in onRequestPermissionsResult.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Created in onCreate with its view field pointing back here. verifyCode and onSignUp pass it
     * into their network callbacks.
     */
    public LoginPresenter presenter;

    public TextView resendCodeView;
    public TextView confirmCodeHintView;
    public EditText phoneNumberInput;
    public TextView requestPermissionView;

    /**
     * Sent to signUp and saved under "phone" on success. This class only reads it, so it must be
     * set before a code is verified.
     */
    public String phone;
    /**
     * Starts as "" and is then replaced by System.getProperty, which returns null when the
     * property is absent.
     */
    public String osVersion = "";
    public String deviceName;
    public String sdkVersion;
    public String brand;
    /**
     * Only read here. It is sent with signUp and with the device data, and saved under
     * "android_id".
     */
    public String androidId;
    public ProgressBar progressBar;
    public LinearLayout phoneLayout;
    public LinearLayout confirmCodeLayout;

    public EditText passwordInput;
    public TextView resetPhoneNumberView;

    public Button phoneOkButton;
    /**
     * Stays null until the first successful sign-in. It is cancelled on resend and again before
     * leaving for MainActivity.
     */
    public CountDownTimer resendTimer;

    public ImageView clearImage;
    public TextView timerView;

    /**
     * Built in onCreate together with smsFilter. onResume registers it only when both parts exist.
     */
    public SmsBroadcastReceiver smsReceiver;
    public IntentFilter smsFilter;

    /**
     * Stays null, like its filter, until the SMS permission is granted, so onResume skips it until
     * then.
     */
    public SmsReceiverWithPermission smsReceiverWithPermission;
    public IntentFilter smsFilterWithPermission;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_2);
        // Must run before setupButtonClicks, because the listeners are attached to the views that
        // this step looks up.
        bindViews();
        initializeDeviceInfo();
        presenter = new LoginPresenter();
        // Set before any click can reach the presenter, because the presenter reports results
        // through this field.
        presenter.view = this;
        setupButtonClicks();
        setupSmsRetriever();
        // The filter and the receiver are built here so that the onResume that follows onCreate
        // can register them.
        setupIntentFilter();
        setupSmsBroadcastReceiver();
    }

    private void bindViews() {
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        resetPhoneNumberView = (TextView) findViewById(R.id.textView_reset_phone_number);
        resendCodeView = (TextView) findViewById(R.id.textView_resend_code);
        clearImage = (ImageView) findViewById(R.id.img_clear);
        phoneNumberInput = (EditText) findViewById(R.id.edt_phone_number);
        phoneOkButton = (Button) findViewById(R.id.btn_ok_phone_number);
        passwordInput = (EditText) findViewById(R.id.edt_pass);
        Button passOkButton = (Button) findViewById(R.id.btn_ok_pass);
        // Typed input also goes through verifyCode, so nothing is sent unless the text contains
        // six digits in a row.
        passOkButton.setOnClickListener(v -> verifyCode(passwordInput.getText().toString()));
        timerView = (TextView) findViewById(R.id.txt_timer);
        phoneLayout = (LinearLayout) findViewById(R.id.lin_phone);
        confirmCodeLayout = (LinearLayout) findViewById(R.id.layout_confirm_code);
        confirmCodeHintView = (TextView) findViewById(R.id.textView_text_send_confirm_code);
        requestPermissionView = (TextView) findViewById(R.id.text_view_req_perm);
    }

    private void initializeDeviceInfo() {
        deviceName = Build.DEVICE;
        sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
        brand = Build.BRAND;
        // These values are only collected here. onSignUp sends them with the device data.
        osVersion = System.getProperty("os.version");
    }

    private void setupButtonClicks() {
        phoneOkButton.setOnClickListener(new LoginClickListener(this, 0));
        clearImage.setOnClickListener(new LoginButtonListener(this, 0));
        resendCodeView.setOnClickListener(new ClickHandler(8, this));
        resetPhoneNumberView.setOnClickListener(new LoginClickListener(this, 1));
        requestPermissionView.setOnClickListener(new LoginButtonListener(this, 1));
    }

    @Override
    public final void onSignIn(SignInModel signInModel) {
        // On success, the form switches to code entry for the number that is now in
        // phoneNumberInput.
        if (signInModel.getSuccess()) {
            phoneLayout.setVisibility(View.GONE);
            confirmCodeLayout.setVisibility(View.VISIBLE);
            // Starts a new retriever request so that the SMS for this sign-in can be caught.
            setupSmsRetriever();
            confirmCodeHintView.setText(getResources().getString(
                    R.string.text_enter_validate_code,
                    phoneNumberInput.getText().toString()));

            // Keeps a handle on the countdown so that onCodeResent and onSignUp can cancel it.
            resendTimer = new ResendCodeTimer(this).start();
        } else {
            // Picks one of two fixed labels. With an empty URL it picks the first one, and
            // OpenUrlAction then does nothing when the button is pressed.
            String buttonText = signInModel.getUrl().length() == 0
                    ? "\u0628\u0627\u0634\u0647"
                    : "\u0645\u0631\u0627\u062c\u0639\u0647 \u0628\u0647 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc";
            AppUtilsKt.showAlertDialog(this, null, signInModel.getMessage(), buttonText, null,
                    new OpenUrlAction(signInModel, this), 105);
        }
        // Re-enabled on both outcomes. showSnackbar does the same for error messages.
        phoneOkButton.setEnabled(true);
    }

    /** A code is sent again: the last code's countdown stops, and onSignIn starts the new code's. */
    public final void onCodeResent() {
        if (resendTimer != null) {
            resendTimer.cancel();
        }
    }

    @Override
    public final void setProgressVisibility(int visibility) {
        progressBar.setVisibility(visibility);
    }

    @Override
    public final void showSnackbar(String message) {
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show();
        phoneOkButton.setEnabled(true);
    }

    @Override
    public final void onSignUp(SignUpModel signUpModel) {
        if (signUpModel.getSuccess()) {
            // The token goes into AppState first, so the value written to preferences is the same
            // one that later requests use.
            SharedPreferences.Editor editor = getSharedPreferences("MySharedPref", MODE_PRIVATE).edit();
            AppState.token = signUpModel.getToken();

            editor.putString("android_id", androidId);
            editor.putString("phone", phone);
            editor.putString("token", AppState.token);
            // apply() writes to disk in the background. MainActivity reads "phone" back from this
            // same file.
            editor.apply();
            AppState.phone = phone;

            LoginPresenter loginPresenter = presenter;
            // Device upload failures are only printed, and the move to MainActivity below still
            // happens.
            try {
                ApiClient.getService()
                        .sendDeviceData(AppState.phone, deviceName, sdkVersion, brand, osVersion, androidId,
                                AppState.fcmToken)
                        .enqueue(new SuccessCallback(loginPresenter));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The ticks do nothing, so this timer only acts as a 1.5-second delay before
            // navigation.
            new CountDownTimer(1500L, 1000L) {
                @Override
                public final void onTick(long millisUntilFinished) {}

                @Override
                public final void onFinish() {
                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    // Flags read elsewhere to show that the main screen was reached from a fresh
                    // login.
                    AppState.openedFromLogin = true;
                    AppState.refreshAfterLogin = true;
                    // Cancels the resend countdown so that it cannot tick after this activity has
                    // finished.
                    if (resendTimer != null) {
                        resendTimer.cancel();
                    }
                    // Finishing first takes the login screen off the back stack, so pressing back
                    // in MainActivity does not return here.
                    finish();
                    startActivity(intent);
                }
            }.start();
        } else {
            // A rejected code clears the stored phone and puts an error on the code field. The
            // user stays on the code form.
            AppState.phone = "";
            passwordInput.setError(getString(R.string.its_wrong));
        }
    }

    @Override
    public final void onVerifySuccess() {}

    // Starts the Play Services SMS request for the verification code
    public final void setupSmsRetriever() {
        // Called from onCreate and after each successful sign-in, so every requested code gets its
        // own retriever window.
        SmsRetriever.getClient(this).startSmsRetriever();
    }

    private void setupIntentFilter() {
        // This is the SMS Retriever's broadcast action. The receiver built next is registered
        // against it.
        smsFilter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
    }

    private void setupSmsBroadcastReceiver() {
        //интилизация приемника смс
        smsReceiver = new SmsBroadcastReceiver();
        //интилизация интерфес чтоб получить Код для одноразового пароля
        smsReceiver.injectCode = new SmsCodeListener(this);
        // onResume registers the receiver with smsFilter, and onPause unregisters it.
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 313 is also the request code checked in onRequestPermissionsResult. Only a successful
        // result that carries data is used.
        if (requestCode == 313 && resultCode == RESULT_OK && data != null) {
            //get sms message content and extract the verification code from it
            verifyCode(data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE"));
        }
    }

    public final void verifyCode(String message) {
        // find() takes the first run of six digits, so "Your code is 482913." yields "482913".
        // Text with no such run does nothing and shows no error.
        Matcher matcher = Pattern.compile("(|^)\\d{6}").matcher(message); // Six digit number only
        if (matcher.find()) {
            passwordInput.setText(matcher.group(0));
            // The code is sent as an int, so "012345" goes to the server as 12345.
            int code = Integer.parseInt(matcher.group(0));

            LoginPresenter loginPresenter = presenter;
            String phoneNumber = phone;
            String deviceId = androidId;
            // 0 is View.VISIBLE, so the spinner shows while the request is running.
            loginPresenter.view.setProgressVisibility(0);
            try {
                // The response reaches this screen through the presenter that is held by
                // SignUpCallback.
                ApiClient.getService()
                        .signUp(phoneNumber, deviceId, code, "android")
                        .enqueue(new SignUpCallback(loginPresenter));
            } catch (Exception e) {
                e.getLocalizedMessage();
            }
        }
    }

    /**
     * Fallback that reads incoming SMS directly. It is only created after the SMS permission is
     * granted, and onResume registers it. Null codes are ignored.
     */
    public final void registerSmsPermissionReceiver() {
        // The platform broadcast for incoming SMS, which is delivered only when the SMS permission
        // is held.
        smsFilterWithPermission = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        smsReceiverWithPermission = new SmsReceiverWithPermission();
        smsReceiverWithPermission.setSmsListener(new SmsReceiverWithPermission.SmsListener() {
            @Override
            public final void onSmsReceived(String code) {
                if (code != null) {
                    verifyCode(code);
                }
            }
        });
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is empty when the permission dialog is dismissed, so the length check stops
        // an out-of-range read.
        if (requestCode == 313 && grantResults.length != 0
                && grantResults[DEFAULT_VALUE] == PackageManager.PERMISSION_GRANTED) {
            // The receiver is made before a new code is requested. onResume, which follows the
            // permission dialog, registers it before the SMS can arrive.
            registerSmsPermissionReceiver();
            // Asks for a new code for the same phone and device ID, now that the direct SMS
            // receiver exists to catch it.
            presenter.sendVerificationCode(phone, androidId);
            Toast.makeText(this,
                    "\u06a9\u062f \u062c\u062f\u06cc\u062f\u06cc \u0628\u0631\u0627\u06cc \u0634\u0645\u0627 \u0627\u0631\u0633\u0627\u0644 \u062e\u0648\u0627\u0647\u062f \u0634\u062f\u060c \u0644\u0637\u0641\u0627 \u0645\u0646\u062a\u0638\u0631 \u0628\u0645\u0627\u0646\u06cc\u062f",
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // smsFilter is set in onCreate, so after that this pair is normally registered on every
        // resume.
        if (smsReceiver != null && smsFilter != null) {
            registerReceiver(smsReceiver, smsFilter);
        }
        // This pair is registered only once registerSmsPermissionReceiver has built both parts.
        if (smsReceiverWithPermission != null && smsFilterWithPermission != null) {
            registerReceiver(smsReceiverWithPermission, smsFilterWithPermission);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The null checks mirror the ones in onResume, so a receiver that was never built is never
        // unregistered.
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
        }
        if (smsReceiverWithPermission != null) {
            unregisterReceiver(smsReceiverWithPermission);
        }
    }
}
