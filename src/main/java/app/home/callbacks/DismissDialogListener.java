package app.home.callbacks;

import android.content.DialogInterface;

import com.selveno.baghstore.Home.HomeFragment;

/**
 * A dialog button listener that only dismisses the dialog whose button was pressed.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}
