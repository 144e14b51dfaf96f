/*
 * Opens the book details screen for a tapped book by putting its id as BOOK_ID on the fragment's
 * shared bookInfoIntent and starting it, so each tap overwrites the previous id.
 */
package app.home.callbacks;

import com.selveno.baghstore.Home.HomeFragment;

import app.adapters.AuthorAdapter;
import app.adapters.HomeBookAdapter;

public final class BookClickHandler implements HomeBookAdapter.BookClickListener, AuthorAdapter.AuthorCallback {
    public final HomeFragment fragment;

    public BookClickHandler(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBookClick(String id) {
        this.fragment.bookInfoIntent.putExtra("BOOK_ID", id);
        this.fragment.startActivity(this.fragment.bookInfoIntent);
    }
}
