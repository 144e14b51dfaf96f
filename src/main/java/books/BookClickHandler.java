/*
 * Opens the book page of a book tapped in the search results.
 */
package books;

import android.content.Intent;

import com.selveno.baghstore.BookInfo.BookInfoActivity;
import com.selveno.baghstore.Search.SearchActivity;

import app.adapters.BookListAdapter;

/**
 * A book in the search results (kind 1) opens its BookInfoActivity.
 */
public final class BookClickHandler implements BookListAdapter.BookAllClickListener {
    public final int kind;
    public final SearchActivity activity;

    public BookClickHandler(int kind, SearchActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onBookClick(String bookId) {
        // Passes the book through the same "BOOK_ID" extra as the book page's own listener.
        activity.startActivity(new Intent(activity, BookInfoActivity.class).putExtra("BOOK_ID", bookId));
    }
}
