/*
 * Handles sort choices from two popup menus, picked by menuType. Type 0 reorders the comments
 * already loaded in CommentsActivity, in memory; any other type reloads the book list of
 * BooksActivity from the server with a sort key. Comment sorting copies commentList, sorts the
 * copy with one of the four comparators and hands the result to updateCommentList. Book sorting
 * clears the loaded books, refreshes the adapter, shows the filter progress bar and starts
 * BooksLoadTask on a new thread.
 */
package comments;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.example.baghstore.R;
import com.selveno.baghstore.AllComment.CommentsActivity;
import com.selveno.baghstore.BookList.BooksActivity;

import books.BooksLoadTask;
import books.BooksPresenter;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.ui.AppState;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

public final class SortMenuListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * 0 selects the comments menu and any other value the books menu; owner must be the matching
     * activity or the cast in onMenuItemClick fails.
     */
    public final int menuType;
    public final AppCompatActivity owner;

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int n = this.menuType;
        AppCompatActivity baseActivity = this.owner;
        switch (n) {
            case 0: {
                CommentsActivity commentsActivity = (CommentsActivity) baseActivity;
                Intrinsics.checkNotNullParameter(commentsActivity, "this$0");
                Intrinsics.checkNotNullParameter(item, "item");
                Collection collection;
                Comparator comparator;
                switch (item.getItemId()) {
                    case R.id.item_sort_newest: {
                        collection = commentsActivity.commentList;
                        comparator = new NewestComparator<>();
                        break;
                    }
                    case R.id.item_sort_most_like: {
                        collection = commentsActivity.commentList;
                        comparator = new MostLikeComparator<>();
                        break;
                    }
                    case R.id.item_sort_most_rate: {
                        collection = commentsActivity.commentList;
                        comparator = new HighestRateComparator<>();
                        break;
                    }
                    case R.id.item_sort_lowest_rate: {
                        collection = commentsActivity.commentList;
                        comparator = new LowestRateComparator<>();
                        break;
                    }
                    // Items outside the four comment sort choices return false, so the click is
                    // not consumed.
                    default: {
                        return false;
                    }
                }
                Intrinsics.checkNotNullParameter(collection, "<this>");
                List list;
                // Lists of zero or one element are copied unsorted; larger ones are sorted as a
                // separate array, so commentList itself keeps its order.
                if (collection.size() <= 1) {
                    list = CollectionsKt.toList(collection);
                } else {
                    Object[] array = collection.toArray(new Object[0]);
                    Intrinsics.checkNotNullParameter(array, "<this>");
                    if (array.length > 1) {
                        // Arrays.sort on objects is stable, so comments with equal keys keep their
                        // current relative order. For example, two comments rated 4 stay as they
                        // were under HighestRateComparator.
                        Arrays.sort(array, comparator);
                    }
                    list = ArraysKt.asList(array);
                }
                // The activity receives the newly ordered list; its own field was never reordered.
                commentsActivity.updateCommentList(list);
                return true;
            }
            default: {
                String string2;
                BooksActivity booksActivity = (BooksActivity) baseActivity;
                booksActivity.getClass();
                switch (item.getItemId()) {
                    case R.id.item_desc_sort_date: {
                        string2 = "date_desc";
                        break;
                    }
                    case R.id.item_desc_sort_price: {
                        string2 = "price_desc";
                        break;
                    }
                    case R.id.item_asc_sort_price: {
                        string2 = "price_asc";
                        break;
                    }
                    case R.id.item_asc_sort_date: {
                        string2 = "date_asc";
                        break;
                    }
                    default: {
                        // Unknown book menu items return false without clearing or reloading
                        // anything.
                        return false;
                    }
                }
                // The current books are cleared and the adapter notified first, so the old order
                // disappears before the reload starts.
                booksActivity.loadedBooks.clear();
                booksActivity.bookAdapter.notifyDataSetChanged();
                BooksPresenter booksPresenter = booksActivity.presenter;
                String category = AppState.sectionType;
                ((BooksActivity) booksPresenter.view).filterProgressBar.setVisibility(View.VISIBLE);
                // The request runs off the main thread, with the section type from AppState and
                // the sort key chosen above.
                new Thread(new BooksLoadTask(booksPresenter, category, string2, 1)).start();
                return true;
            }
        }
    }

    /**
     * The owner is cast in onMenuItemClick according to n, so the two arguments must agree.
     */
    public SortMenuListener(AppCompatActivity owner, int n) {
        this.menuType = n;
        this.owner = owner;
    }
}
