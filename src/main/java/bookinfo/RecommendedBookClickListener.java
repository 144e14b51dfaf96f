/*
 * Opens the page of a tapped similar book as a new BookInfoActivity.
 */
package bookinfo;

import android.content.Intent;

import com.selveno.baghstore.BookInfo.BookInfoActivity;

import app.adapters.HomeBookAdapter;

/**
 * A similar book on the book page opens its own book page.
 */
public final class RecommendedBookClickListener implements HomeBookAdapter.BookClickListener {
    public final int kind;
    public final BookInfoActivity activity;

    public RecommendedBookClickListener(int kind, BookInfoActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onBookClick(String bookId) {
        Intent intent = new Intent(activity, BookInfoActivity.class);
        // "BOOK_ID" is the extra key under which the book page receives its book.
        intent.putExtra("BOOK_ID", bookId);
        activity.startActivity(intent);
    }
}
