package splash;

import app.base.BasePresenter;

/**
 * The splash screen's presenter: SubmitRatingTask sends the app info for it, and SplashCallback
 * hands the answer to its view.
 */
public final class SplashPresenter implements BasePresenter {
    public SplashView view;
}
