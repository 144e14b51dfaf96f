/*
 * Loads the next page of writers when the scroll reaches the bottom. It starts a new thread that
 * enqueues the request through WritersLoadTask. A visible progress bar blocks a second load while
 * one is under way.
 */
package writers;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.selveno.baghstore.AllWriter.WritersActivity;

/**
 * WritersActivity's paging: the next page once the list is scrolled to its end.
 */
public final class WritersScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final WritersActivity activity;

    public WritersScrollListener(WritersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The end is reached when scrollY is at least the content height minus the viewport
        // height; for 3000 and 1000, that is from 2000 onward.
        boolean atEnd = scrollY >= v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight();
        if (atEnd && activity.currentPage <= activity.loadedPage && activity.progressBar.getVisibility() != View.VISIBLE) {
            activity.showProgress(View.VISIBLE);
            new Thread(new WritersLoadTask(activity.writersPresenter, activity.currentPage)).start();
        }
    }
}
