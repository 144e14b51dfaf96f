/*
 * Splash screen actions SplashCallback triggers: handle loaded data, go to login, or show a
 * message.
 */
package splash;

import com.selveno.baghstore.Models.SplashModel;

import app.base.BaseView;

public interface SplashView extends BaseView {
    void onSplashLoaded(SplashModel splashModel);

    void navigateToLogin();

    void showMessage(String message);
}
