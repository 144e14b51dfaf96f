/*
 * Follows the app from start-up to the screens around it: splash, SMS sign-in, the main screen's
 * tabs and offline banner, the More tab, edit profile, about and guide, and a push turned into a
 * notification. standIn gives each test a reset server and a signed-out AppState phone and token.
 * It also fixes ANDROID_ID to "serial-s", the serial signedIn registers. signedIn writes the prefs
 * and AppState that the splash reads. awaitStarted polls for the next started activity, and
 * moreTab switches the bottom navigation and waits for a resumed MoreFragment.
 */
package com.selveno.baghstore.startup;

import static com.selveno.baghstore.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.widget.ViewPager2;

import com.example.baghstore.R;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.messaging.RemoteMessage;
import com.selveno.baghstore.AboutUs.AboutUsActivity;
import com.selveno.baghstore.EditUser.EditActivity;
import com.selveno.baghstore.Guide.GuideActivity;
import com.selveno.baghstore.Login.LoginActivity;
import com.selveno.baghstore.Main.MainActivity;
import com.selveno.baghstore.SendMessage.SendMessageActivity;
import com.selveno.baghstore.Splash.SplashScreenActivity;
import com.selveno.baghstore.more.MoreFragment;
import com.selveno.baghstore.services.NotificationService;
import com.selveno.baghstore.wallet.WalletActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.ui.AppState;
import standin.StandInServer;
import standin.StandInState;
import org.junit.Rule;
import org.junit.rules.TestRule;
import com.selveno.baghstore.TestSupport;

/** Start, sign-in, main screen, More tab, edit profile, about/guide and push, as a user reaches them. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    @Rule
    public final TestRule calls = TestSupport.finishCalls();

    static final String PHONE = "09121110022";
    StandInServer server;
    Context app;

    @Before
    public void standIn() {
        // startForTests followed by reset gives every test the same seed data.
        server = StandInServer.startForTests();
        server.reset();
        app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "serial-s");
        // Phone "0" and an empty token are the signed-out values.
        AppState.phone = "0";
        AppState.token = "";
    }

    @After
    public void lightMode() {
        // darkMode is static, so it is cleared after each test to keep one test's dark mode out of
        // the next.
        AppState.darkMode = false;
    }

    static Intent awaitStarted(Activity a) {
        Intent[] next = new Intent[1];
        // The assignment inside the condition keeps the intent, because getNextStartedActivity
        // removes it and a second call would miss it.
        await(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A signed-in user as the splash finds them: saved prefs and AppState. */
    StandInState.User signedIn() {
        // The token is registered for PHONE and "serial-s", then saved under "android_id", "phone"
        // and "token". commit writes synchronously, so the splash finds the values at once.
        AppState.token = server.registerUser(PHONE, "serial-s");
        AppState.phone = PHONE;
        server.state().user(AppState.token).name = "reader_s";
        app.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE).edit().putString("android_id", "serial-s")
                .putString("phone", PHONE).putString("token", AppState.token).commit();
        return server.state().user(AppState.token);
    }

    MoreFragment moreTab(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.tab_more);
        MoreFragment[] more = new MoreFragment[1];
        // The assignment inside anyMatch captures the match; the null check is always true and
        // only fits the assignment into the predicate.
        await(() -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof MoreFragment && f.isResumed() && (more[0] = (MoreFragment) f) != null));
        return more[0];
    }

    @Test
    public void splashWaitsRetriesOfflineAndOpensMainForASavedUser() {
        signedIn();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Removing the mobile network info leaves no connection; the original is kept so it can be
        // restored.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // The error is still hidden at 1900 ms of looper time and shown by 2100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.txt_error).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.VISIBLE, splash.findViewById(R.id.txt_error).getVisibility());
        splash.findViewById(R.id.txt_retry).performClick();
        // Retrying while still offline leaves the retry control visible.
        assertEquals(View.VISIBLE, splash.findViewById(R.id.txt_retry).getVisibility());

        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        // With the network back, retry hides the error, starts MainActivity, finishes the splash
        // and leaves PHONE in AppState.
        splash.findViewById(R.id.txt_retry).performClick();
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.txt_error).getVisibility());
        assertEquals(MainActivity.class.getName(), awaitStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals(PHONE, AppState.phone);
    }

    @Test
    public void splashAsksForTheUpdateAndSendsAnUnknownUserToLogin() {
        // Server version "9.0.0" makes the splash show the update dialog. Its positive button
        // opens updateUrl as intent data, and the splash stays open.
        server.state().currentVersion = "9.0.0";
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        await(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("بروزرسانی", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(server.state().updateUrl, awaitStarted(splash).getDataString());
        assertFalse(splash.isFinishing());

        // At "3.7.1" the splash goes on and, with no saved user in the prefs, opens LoginActivity.
        server.state().currentVersion = "3.7.1";
        SplashScreenActivity again = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), awaitStarted(again).getComponent().getClassName());
    }

    @Test
    public void signInChecksThePhoneTakesTheSmsCodeAndOpensMain() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        EditText phone = login.findViewById(R.id.edt_phone_number);
        // "0912" is too short, so the phone field gets the error and no code is requested.
        phone.setText("0912");
        login.findViewById(R.id.btn_ok_phone_number).performClick();
        assertEquals(login.getString(R.string.enter_your_phone_correctly), phone.getError().toString());
        phone.setText(PHONE);
        login.findViewById(R.id.btn_ok_phone_number).performClick();
        await(() -> login.findViewById(R.id.layout_confirm_code).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, login.findViewById(R.id.lin_phone).getVisibility());
        assertTrue(text(login, R.id.textView_text_send_confirm_code).contains(PHONE));
        // The countdown shown starts above 100.
        assertTrue(Integer.parseInt(text(login, R.id.txt_timer)) > 100);

        EditText pass = login.findViewById(R.id.edt_pass);
        // Picks a code that surely differs from the one the server sent.
        pass.setText("000000".equals(server.lastSmsCode()) ? "111111" : "000000");
        login.findViewById(R.id.btn_ok_pass).performClick();
        await(() -> pass.getError() != null);
        assertEquals(login.getString(R.string.its_wrong), pass.getError().toString());

        // A SMS Retriever broadcast with SUCCESS status whose message carries the real code.
        Intent sms = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> کد ورود شما: " + server.lastSmsCode() + " باغ کتاب");
        controller.pause().resume();
        // After pause and resume, exactly one receiver matches the SMS action, so registration
        // does not pile up.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(sms).size());
        login.sendBroadcast(sms);
        assertEquals(MainActivity.class.getName(), awaitStarted(login).getComponent().getClassName());
        SharedPreferences prefs = login.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
        assertEquals(PHONE, prefs.getString("phone", ""));
        // The saved token maps, on the server, to the user with this phone.
        assertEquals(server.state().userByPhone(PHONE), server.state().tokens.get(prefs.getString("token", "")));
        // The device details reach the server after sign-in, so they are awaited.
        await(() -> server.state().userByPhone(PHONE).device.containsKey("android_device"));
        assertTrue(login.isFinishing());
        assertEquals(PHONE, AppState.phone);
    }

    @Test
    public void mainShowsHomeFirstTheOfflineBannerAndTheExitHint() {
        signedIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager2 pager = main.findViewById(R.id.viewPager2_main);
        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation_view);
        // Four pages, with home at index 3 and basket at index 1.
        assertEquals(4, pager.getAdapter().getItemCount());
        assertEquals(3, pager.getCurrentItem());
        assertEquals(R.id.tab_home, nav.getSelectedItemId());
        nav.setSelectedItemId(R.id.tab_basket);
        assertEquals(1, pager.getCurrentItem());

        View banner = main.findViewById(R.id.layout_lost_connection);
        // An "offline" local broadcast shows the lost-connection banner, and try again hides it.
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("offline"));
        await(() -> banner.getVisibility() == View.VISIBLE);
        main.findViewById(R.id.textView_try_again).performClick();
        await(() -> banner.getVisibility() == View.GONE);

        // Three seconds of looper time pass before back. Back then shows the offlineSnackbarLazy
        // snackbar instead of finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        main.onBackPressed();
        assertTrue(((Snackbar) main.offlineSnackbarLazy.getValue()).isShown());
        assertFalse(main.isFinishing());
    }

    @Test
    public void moreShowsTheWalletKeepsDarkModeOpensLinksAndLogsOut() {
        StandInState.User user = signedIn();
        user.wallet = 25000;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MoreFragment more = moreTab(main);
        // A wallet of 25000 is shown with a thousands separator.
        await(() -> "25,000".equals(more.textViewWalletAmount.getText().toString()));
        Intent asked = shadowOf(main).getNextStartedActivity();
        // Robolectric records a permission request as a started intent carrying the requested
        // names; the first one is POST_NOTIFICATIONS.
        assertEquals("android.permission.POST_NOTIFICATIONS",
                asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")[0]);

        // Checking the switch saves dark mode on the server and in AppState. After pause and
        // resume the switch stays checked and its label changes.
        more.switchDarkMode.setChecked(true);
        await(() -> user.dark);
        assertTrue(AppState.darkMode);
        more.onPause();
        more.onResume();
        assertTrue(more.switchDarkMode.isChecked());
        assertEquals("غیر فعال کردن حالت شب", more.textViewDarkMode.getText().toString());

        // Paired arrays: button i must start screens[i].
        int[] buttons = {R.id.button_wallet, R.id.button_edit, R.id.button_about_us, R.id.button_contact_us};
        Class<?>[] screens = {WalletActivity.class, EditActivity.class, AboutUsActivity.class, SendMessageActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            more.requireView().findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        more.requireView().findViewById(R.id.button_friends).performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        // Invite friends opens a chooser wrapping an intent whose EXTRA_TEXT is the invite_friends
        // string.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(main.getString(R.string.invite_friends),
                ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        String token = AppState.token;
        more.requireView().findViewById(R.id.img_logout).performClick();
        AlertDialog quit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.button_dialog_quit), quit.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        quit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), awaitStarted(main).getComponent().getClassName());
        assertNull(server.state().tokens.get(token));
        // The default "x" shows the key is still present and was set to "". The old token must
        // also be gone from the server.
        assertEquals("", main.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE).getString("token", "x"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void editProfileIsFilledFromTheProfileChecksAndSaves() {
        StandInState.User user = signedIn();
        user.name = "ali_1";
        user.nick = "علی رضایی";
        // The age is stored as year-month-day, and the form fills year "1370" and day "09" from
        // it. Once month 13 is rejected and 6 accepted, the saved age is "1370-06-09".
        user.age = "1370-05-09";
        user.gender = "مرد";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MoreFragment more = moreTab(main);
        // The edit screen is opened only once the profile has reached AppState.username.
        await(() -> "ali_1".equals(AppState.username));
        more.requireView().findViewById(R.id.button_edit).performClick();
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("علی رضایی", text(edit, R.id.edt_nick_name));
        assertEquals("1370", text(edit, R.id.edt_year));
        assertEquals("09", text(edit, R.id.edt_day));
        assertTrue(edit.maleRadio.isChecked());

        // A dot is rejected in a username, while the underscore in "ali_2" is accepted.
        edit.usernameEdit.setText("ali.2");
        edit.submitButton.performClick();
        assertEquals(edit.getString(R.string.use_validate_characters), edit.usernameEdit.getError().toString());
        edit.usernameEdit.setText("ali_2");
        edit.monthEdit.setText("13");
        edit.submitButton.performClick();
        assertEquals(edit.getString(R.string.error_incorrect_month), edit.monthEdit.getError().toString());
        edit.monthEdit.setText("6");
        edit.emailEdit.setText("ali@shop.example");
        edit.submitButton.performClick();
        await(edit::isFinishing);
        assertEquals("1370-06-09", user.age);
        assertEquals("ali_2", user.name);
        assertEquals("ali_2", AppState.username);
        assertEquals("ali@shop.example", AppState.email);
    }

    @Test
    public void aboutShowsItsTextAndSiteAndGuideShowsItsPage() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals(about.getString(R.string.about_us), text(about, R.id.textView_about_bagh_store));
        about.findViewById(R.id.textView_bagh_store_site).performClick();
        assertEquals("https://shop.example/", shadowOf(about).getNextStartedActivity().getDataString());
        about.findViewById(R.id.img_back).performClick();
        assertTrue(about.isFinishing());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertEquals("https://bookstore.example/bagh_store/file/file/guide/guide.html",
                shadowOf((WebView) guide.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void pushBecomesANotificationWithTitleBodyAndRoute() {
        Bundle payload = new Bundle();
        // RemoteMessage reads the "gcm.n." keys as notification fields, while "route" is a plain
        // data key.
        payload.putString("gcm.n.e", "1");
        payload.putString("gcm.n.title", "کتاب تازه");
        payload.putString("gcm.n.body", "یک کتاب تازه رسید");
        payload.putString("gcm.n.click_action", "OPEN_BOOK");
        payload.putString("route", "book/3");
        Robolectric.setupService(NotificationService.class).onMessageReceived(new RemoteMessage(payload));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted with id 1. Its content intent carries click_action as the
        // action and route as an extra.
        Notification n = shadowOf(nm).getNotification(1);
        assertNotNull(n);
        assertEquals("کتاب تازه", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("یک کتاب تازه رسید", n.extras.getString(Notification.EXTRA_TEXT));
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals("OPEN_BOOK", open.getAction());
        assertEquals("book/3", open.getStringExtra("route"));
    }
}
