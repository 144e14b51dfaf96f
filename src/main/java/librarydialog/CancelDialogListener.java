package librarydialog;

import android.content.DialogInterface;

/**
 * "انصراف" of the library's deactivate dialog.
 */
public final class CancelDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
