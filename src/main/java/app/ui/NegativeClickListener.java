/*
 * Adapts a Kotlin Function0 to a dialog button listener. On click it checks the stored action and
 * the dialog for null, runs the action, then dismisses the dialog.
 */
package app.ui;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class NegativeClickListener implements DialogInterface.OnClickListener {
    public final Function0 negativeClick;

    public NegativeClickListener(Function0 clickAction) {
        negativeClick = clickAction;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Function0 negativeClick = this.negativeClick;
        Intrinsics.checkNotNullParameter(negativeClick, "$negativeButtonClick");
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // The action runs before dismiss, so an exception thrown by it leaves the dialog open.
        negativeClick.invoke();
        dialog.dismiss();
    }
}
