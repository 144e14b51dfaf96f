package app.bookstore.network;

import app.network.ApiClient;

/**
 * Records on the server which version of a book the user holds (kind 1, the only kind used):
 * after a book is downloaded and after each basket/library action of the book page.
 */
public final class BookStatusTask implements Runnable {
    public final BookPresenter presenter;
    public final String userId;
    public final String bookId;
    public final String version;
    public final int kind;

    public BookStatusTask(BookPresenter presenter, String userId, String bookId, String version, int kind) {
        this.presenter = presenter;
        this.userId = userId;
        this.bookId = bookId;
        this.version = version;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            ApiClient.getApiService().updateBookVersion(userId, bookId, version).enqueue(new RefreshOnSuccessCallback(presenter));
        } catch (Exception ex) {
            ex.getLocalizedMessage();
        }
    }
}
