/*
 * Handles a book tap in the home lists by opening the book details screen through the fragment's
 * shared bookInfoIntent, with the id stored under BOOK_ID.
 */
package app.home.callbacks;

import com.selveno.baghstore.Home.HomeFragment;

import app.adapters.HomeBookAdapter;
import app.adapters.PhysicalProductListAdapter;

public final class BookSelectListener implements HomeBookAdapter.BookClickListener, PhysicalProductListAdapter.PhysicalProductListListener {
    public final int mode;
    public final HomeFragment fragment;

    public BookSelectListener(HomeFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onBookClick(String id) {
        // The mode 0 branch and the default branch run the same two steps, so every mode opens the
        // same screen with the given id.
        switch (mode) {
            case 0:
                fragment.bookInfoIntent.putExtra("BOOK_ID", id);
                fragment.startActivity(fragment.bookInfoIntent);
                break;
            default:
                fragment.bookInfoIntent.putExtra("BOOK_ID", id);
                fragment.startActivity(fragment.bookInfoIntent);
                break;
        }
    }
}
