/*
 * Starts app-wide work when the process starts. It launches AppInitCoroutine and asks Firebase
 * Messaging for the registration token, which it stores in AppState.fcmToken.
 */
package com.selveno.baghstore.Main;

import android.app.Application;

import com.google.firebase.messaging.FirebaseMessaging;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import main.AppInitCoroutine;

import app.ui.AppState;

public final class MyApp extends Application
{
    public static final int DEFAULT_INT = 0;

    @Override
    public final void onCreate()
    {
        super.onCreate();
        // GlobalScope ties this coroutine to no lifecycle. With an empty context it runs on the
        // default dispatcher.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AppInitCoroutine(this, null));
        try
        {
            // Fetch the FCM registration token; it is sent with the device data after sign-in.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                // A failed task leaves AppState.fcmToken as it was. The token arrives
                // asynchronously, possibly after other code has read the field.
                if (task.isSuccessful())
                {
                    AppState.fcmToken = task.getResult();
                }
            });
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }
}
