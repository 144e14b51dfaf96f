/*
 * Runs as the button action of the failed sign-in dialog that LoginActivity.onSignIn shows. It
 * keeps the model and the activity it was given, so the URL is read only when the button is
 * pressed.
 */
package com.selveno.baghstore.Login;

import android.content.Intent;
import android.net.Uri;

import com.selveno.baghstore.Models.SignInModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Action for the failed sign-in dialog. It opens the server-supplied URL, if any, then returns
 * Unit.
 */
public final class OpenUrlAction extends Lambda<Unit> implements Function0<Unit> {

    public final SignInModel signInModel;
    public final LoginActivity activity;

    public OpenUrlAction(SignInModel model, LoginActivity loginActivity) {
        // The 0 is the Kotlin Lambda arity, matching Function0's no-argument invoke.
        super(0);
        signInModel = model;
        activity = loginActivity;
    }

    @Override
    public final Unit invoke() {
        // An empty URL skips the view intent. onSignIn chose the other button label for this case.
        if (signInModel.getUrl().length() > 0) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(signInModel.getUrl()));
            activity.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
