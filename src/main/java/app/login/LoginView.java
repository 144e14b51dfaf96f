/*
 * Methods that the login presenter and its Retrofit callbacks call to push sign-in, sign-up and
 * verification results, progress visibility and messages to the screen.
 */
package app.login;

import com.selveno.baghstore.Models.SignInModel;
import com.selveno.baghstore.Models.SignUpModel;

import app.base.BaseView;

public interface LoginView extends BaseView {
    void onSignUp(SignUpModel signUpModel);

    void onSignIn(SignInModel signInModel);

    void onVerifySuccess();

    void setProgressVisibility(int visibility);

    void showSnackbar(String message);
}
