package bookinfo;

import android.view.View;

import com.selveno.baghstore.BookInfo.BookInfoActivity;

/**
 * The book page's back arrow (action 0) and its "all comments" label (action 1).
 */
public final class ViewClickListener implements View.OnClickListener {
    public final BookInfoActivity activity;
    public final int action;

    public ViewClickListener(BookInfoActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        if (action == 0) activity.finish();
        else activity.openComments();
    }
}
