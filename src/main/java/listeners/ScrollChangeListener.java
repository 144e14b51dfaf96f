/*
 * One object serves three roles chosen by the caller. Each interface method casts target to the
 * activity it expects, so a listener must only be registered for the role that matches its target.
 * The activity-result path reloads writers from page 1 when a like changed. The scroll path
 * requests the next page of books near the bottom, and the PDF path updates the page counter.
 */
package listeners;

import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.widget.NestedScrollView;

import com.selveno.baghstore.AllWriter.WritersActivity;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.selveno.baghstore.BookList.BooksActivity;
import com.selveno.baghstore.PdfViewer.PdfViewerActivity;

import app.ui.AppState;
import books.BooksLoadTask;
import writers.WritersLoadTask;

/**
 * kind 1: WritersActivity's result from WriterDetailsActivity (a changed like reloads the writers);
 * kind 3: BooksActivity's paging, the next page once the list is scrolled to its end;
 * kind 6: PdfViewerActivity's page change, shown in its page counter.
 */
public final class ScrollChangeListener implements NestedScrollView.OnScrollChangeListener, ActivityResultCallback<ActivityResult>,
        OnPageChangeListener {
    public final int kind;
    public final Object target;

    public ScrollChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        WritersActivity activity = (WritersActivity) target;
        // -1 is Activity.RESULT_OK. The data intent must also carry change_liked true; otherwise
        // the list is left as it is.
        if (result.getResultCode() == -1 && result.getData() != null
                && result.getData().getBooleanExtra("change_liked", false)) {
            // Cleared and reset to page 1 before loading, so the fresh first page is not appended
            // after stale entries.
            activity.writers.clear();
            activity.currentPage = 1;
            activity.showProgress(View.VISIBLE);
            new Thread(new WritersLoadTask(activity.writersPresenter, activity.currentPage)).start();
        }
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        BooksActivity activity = (BooksActivity) target;
        // True once the scroll offset reaches the content height minus the viewport height. For
        // example, with content 3000 and viewport 1000 it triggers at scrollY 2000 or more.
        boolean atEnd = scrollY >= v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight();
        // The visible loading bar acts as the in-flight guard, so repeated scroll events do not
        // start duplicate requests. A pageNumber past totalPages stops paging.
        if (atEnd && activity.pageNumber <= activity.totalPages && activity.loadingBar.getVisibility() != View.VISIBLE) {
            activity.setLoading(View.VISIBLE);
            new Thread(new BooksLoadTask(activity.presenter, activity.pageNumber, AppState.sectionType)).start();
        }
    }

    /**
     * The reader's page index is 0-based, so page 0 of 12 shows as "1 / 12".
     */
    @Override
    public void onPageChanged(int page, int pageCount) {
        ((PdfViewerActivity) target).pageCountText.setText((page + 1) + " / " + pageCount);
    }
}
