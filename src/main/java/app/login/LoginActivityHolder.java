/*
 * Holds one LoginActivity reference in a final field, set once when the holder is built.
 */
package app.login;

import com.selveno.baghstore.Login.LoginActivity;

public final class LoginActivityHolder {
    public final LoginActivity activity;

    public LoginActivityHolder(LoginActivity activity) {
        this.activity = activity;
    }
}
