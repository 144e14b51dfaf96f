package dialogs;

import android.content.DialogInterface;
import android.view.View;

import com.selveno.baghstore.Home.HomeFragment;

import app.home.callbacks.TaskRunnable;
import app.ui.AppState;

/**
 * "Go to profile" of Home's username dialog (kind 1): loads the user's profile, which
 * HomeFragment.showProfile copies into AppState before it opens EditActivity.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final HomeFragment fragment;

    public DialogActionListener(int kind, HomeFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.presenter.view.setProgressVisibility(View.VISIBLE);
        new Thread(new TaskRunnable(fragment.presenter, 0, AppState.phone)).start();
    }
}
