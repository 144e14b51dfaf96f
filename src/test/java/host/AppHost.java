package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import standin.StandInServer;

/**
 * The host's part in starting the app (the README's start command; not part of the test run):
 * starts the server's stand-in, builds the launcher activity that the manifest names, runs the
 * main looper (past the splash's 2 s), follows each activity that one starts and prints what each
 * screen shows. Run: mvn -B test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
    /** How long a screen may stay without starting another before the host stops. */
    static final long QUIET_MS = 8_000;

    @Test
    public void run() throws Exception {
        StandInServer server = StandInServer.startForTests();
        System.out.println("== server stand-in at " + server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int screens = 0; intent != null && screens < 10; screens++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            intent = null;
            long end = System.currentTimeMillis() + QUIET_MS;
            while (intent == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
                intent = shadowOf(activity).getNextStartedActivity();
                while (intent != null && intent.getComponent() == null) {
                    System.out.println("   (opens " + intent.getAction() + " " + intent.getDataString() + ")");
                    intent = shadowOf(activity).getNextStartedActivity();
                }
            }
            System.out.println("== " + type.getSimpleName());
            print(activity.getWindow().getDecorView());
        }
    }

    static void print(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 || !(text instanceof EditText) ? text.getText().toString()
                    : "[" + text.getHint() + "]";
            if (!shown.isEmpty()) System.out.println("   " + shown);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
