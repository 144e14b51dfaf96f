package com.selveno.baghstore.Main;

import a0.m0_2;

import android.app.Application;

import com.google.firebase.messaging.FirebaseMessaging;

import e7.e_2;

import f9.q0_2;

import main.AppInitCoroutine;

import r5.i_2;
import r5.j_2;

import app.basket.presenter.d_2;

/**
 * At process start, launches the AppInitCoroutine and then requests the FCM registration token.
 * Any exception during the token request is only logged.
 */
public final class MyApp extends Application
{
    public static final int DEFAULT_INT = 0;

    @Override
    public final void onCreate()
    {
        super.onCreate();
        m0_2.x(q0_2.d, null, new AppInitCoroutine(this, null), 3);
        try
        {
            com.google.firebase.messaging.a_2 store = FirebaseMessaging.m;
            FirebaseMessaging instance;
            synchronized (FirebaseMessaging.class)
            {
                instance = FirebaseMessaging.getInstance(e_2.b());
            }
            // Fetch the FCM registration token
            q7.a_2 instanceId = instance.b;
            i_2 task;
            // If instanceId is set, the token task comes from it. Otherwise the fetch runs on the
            // instance's executor, and the task of taskSource is used.
            if (instanceId != null)
            {
                task = instanceId.c();
            } else
            {
                j_2 taskSource = new j_2<>();
                d_2 tokenRunnable = new d_2(instance, 8, taskSource);
                instance.h.execute(tokenRunnable);
                task = taskSource.a;
            }
            task.b(new i7.j_2(1));
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }
}
