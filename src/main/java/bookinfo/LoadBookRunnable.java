/*
 * Enqueues one of the book page's side-list requests. Its answer reaches the view through
 * WriterDetailsCallback or SimilarBooksCallback.
 */
package bookinfo;

import app.bookstore.network.BookPresenter;
import app.bookstore.network.SimilarBooksCallback;
import app.bookstore.network.WriterDetailsCallback;
import app.network.ApiClient;

/**
 * The book page's side lists: kind 1 loads the book's writers, kind 0 its similar books.
 */
public final class LoadBookRunnable implements Runnable {
    public final BookPresenter presenter;
    public final String bookId;
    /**
     * 1 selects writers, and any other value selects similar books.
     */
    public final int kind;

    public LoadBookRunnable(BookPresenter presenter, String bookId, int kind) {
        this.presenter = presenter;
        this.bookId = bookId;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            if (kind == 1) ApiClient.getApiService().getBookWriters(bookId).enqueue(new WriterDetailsCallback(presenter));
            else ApiClient.getApiService().getSimilarBooks(bookId).enqueue(new SimilarBooksCallback(presenter));
        } catch (Exception ex) {
            // An exception while building or enqueuing the call is swallowed, so that list is left
            // as it was.
            ex.getLocalizedMessage();
        }
    }
}
