/*
 * Shows or hides MainActivity's offline layout in response to local "offline" and "online"
 * broadcasts. MainActivity builds it lazily and registers it under both actions in onResume.
 */
package com.selveno.baghstore.Main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class ConnectivityReceiver extends BroadcastReceiver
{
    public final MainActivity activity;

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        // Any action other than "offline", including a null intent, is treated as being back
        // online.
        if ("offline".equals(intent != null ? intent.getAction() : null))
        {
            // 0 is View.VISIBLE. The layout is only changed when it is not already showing.
            if (activity.getOfflineLayout().getVisibility() != 0)
            {
                activity.getOfflineLayout().setVisibility(View.VISIBLE);
            }
            ((Snackbar)activity.internetSnackbarLazy.getValue()).show();
            return;
        }
        // 8 is View.GONE, so the layout is hidden only if it is not already gone.
        if (activity.getOfflineLayout().getVisibility() != 8)
        {
            activity.getOfflineLayout().setVisibility(View.GONE);
        }
    }

    public ConnectivityReceiver(MainActivity mainActivity)
    {
        super();
        activity = mainActivity;
    }
}
