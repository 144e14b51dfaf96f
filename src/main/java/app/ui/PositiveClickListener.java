package app.ui;

import android.content.DialogInterface;

import w8.a_2;
import x8.g_2;

public final class PositiveClickListener implements DialogInterface.OnClickListener {
    public final a_2 positiveClick;

    public PositiveClickListener(a_2 positiveClick) {
        this.positiveClick = positiveClick;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        a_2 positiveClick = this.positiveClick;
        g_2.f(positiveClick, "$positiveClick");
        g_2.f(dialog, "dialog");
        // The action runs before dismissal, so if it throws, the dialog stays open.
        positiveClick.f();
        dialog.dismiss();
    }
}
