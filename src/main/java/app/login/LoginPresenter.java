/*
 * Starts a sign-in request for a phone number and device id. It shows progress, then enqueues an
 * asynchronous call whose SignInCallback later hides progress and reports to the view. The view
 * field must be set first, because it is used at once.
 */
package app.login;

import android.view.View;

import app.base.BasePresenter;
import app.network.ApiClient;

public final class LoginPresenter implements BasePresenter {
    public LoginView view;

    public final void sendVerificationCode(String phone, String androidId) {
        view.setProgressVisibility(View.VISIBLE);
        try {
            ApiClient.getInstance()
                    .signIn(phone, androidId, "android")
                    .enqueue(new SignInCallback(this));
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }
}
