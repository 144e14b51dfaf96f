/*
 * Handles two kinds of click on the message screen. Kind 0 goes back. Any other kind switches to
 * the message tab by restyling both tab headers and swapping which list is shown.
 */
package messages;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.example.baghstore.R;
import com.selveno.baghstore.Message.MessageActivity;

/**
 * MessageActivity's clicks: 0 is the back button, 1 selects the message tab (the mirror of the
 * notice tab's NavigationClickListener 7).
 */
public final class ViewClickListener implements View.OnClickListener {
    public final MessageActivity activity;
    public final int kind;

    public ViewClickListener(MessageActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Returns early so a back press never also runs the tab switch below.
        if (kind == 0) {
            activity.onBackPressed();
            return;
        }
        activity.messageLayout.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.colorPrimaryDark));
        activity.noticeLayout.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.background_main_layouts));
        activity.messageTab.setTextColor(ContextCompat.getColor(activity, R.color.white));
        activity.noticeTab.setTextColor(ContextCompat.getColor(activity, R.color.text_color));
        activity.messageRecycler.setVisibility(View.VISIBLE);
        // INVISIBLE hides the notice list but keeps its layout space.
        activity.noticeRecycler.setVisibility(View.INVISIBLE);
        // The floating button is made visible along with the message list.
        activity.floatingButton.setVisibility(View.VISIBLE);
    }
}
