package com.selveno.baghstore.Login;

import android.content.Intent;
import android.net.Uri;

import com.selveno.baghstore.Models.SignInModel;

import l8.g_2;

import w8.a_2;

import x8.h_2;

/**
 * Action for the failed sign-in dialog. It opens the server-supplied URL, if any, then returns
 * g_2.a.
 */
public final class OpenUrlAction extends h_2 implements a_2 {

    public final SignInModel signInModel;
    public final LoginActivity activity;

    public OpenUrlAction(SignInModel model, LoginActivity loginActivity) {
        super(0);
        signInModel = model;
        activity = loginActivity;
    }

    @Override
    public final Object f() {
        // An empty URL means nothing is opened.
        if (signInModel.getUrl().length() > 0) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(signInModel.getUrl()));
            activity.startActivity(intent);
        }
        return g_2.a;
    }
}
