package app.ui;

import android.content.DialogInterface;

import w8.a_2;
import x8.g_2;

public final class NegativeClickListener implements DialogInterface.OnClickListener {
    public final a_2 negativeClick;

    public NegativeClickListener(a_2 clickAction) {
        negativeClick = clickAction;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        a_2 negativeClick = this.negativeClick;
        g_2.f(negativeClick, "$negativeButtonClick");
        g_2.f(dialog, "dialog");
        // Dismissal follows the action; an exception from the action leaves the dialog showing.
        negativeClick.f();
        dialog.dismiss();
    }
}
