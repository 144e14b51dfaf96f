/*
 * Adapts a Kotlin Function0 to a dialog button listener. On click it checks the stored action and
 * the dialog for null, runs the action, then dismisses the dialog.
 */
package app.ui;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PositiveClickListener implements DialogInterface.OnClickListener {
    public final Function0 positiveClick;

    public PositiveClickListener(Function0 positiveClick) {
        this.positiveClick = positiveClick;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Function0 positiveClick = this.positiveClick;
        Intrinsics.checkNotNullParameter(positiveClick, "$positiveClick");
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // The action runs before dismiss, so an exception thrown by it leaves the dialog open.
        positiveClick.invoke();
        dialog.dismiss();
    }
}
