package app.bookstore.network;

import app.network.ApiClient;

/**
 * Loads a book's comments (mode 0): the user's token, the book id and the key ("book_info" gives
 * the latest few, "all" every comment). CommentListCallback passes them to the view.
 */
public final class BookInfoTask implements Runnable {
    public final BookPresenter presenter;
    public final String userId;
    public final String bookId;
    public final String key;
    public final int mode;

    public BookInfoTask(BookPresenter presenter, String userId, String bookId, String key, int mode) {
        this.presenter = presenter;
        this.userId = userId;
        this.bookId = bookId;
        this.key = key;
        this.mode = mode;
    }

    @Override
    public void run() {
        try {
            ApiClient.getApiService().getBookComments(userId, bookId, key).enqueue(new CommentListCallback(presenter));
        } catch (Exception ex) {
            ex.getLocalizedMessage();
        }
    }
}
