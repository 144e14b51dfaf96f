package library;

import app.network.ApiClient;

/**
 * The library tab's background requests besides the list: kind 0 downloads a book's file, kind 1
 * records the book version the user now holds.
 */
public final class LibraryTaskRunnable implements Runnable {
    public final LibraryPresenter presenter;
    public final int kind;
    public final String userId;
    public final String bookId;
    public final String version;

    public LibraryTaskRunnable(LibraryPresenter presenter, int kind, String userId, String bookId, String version) {
        this.presenter = presenter;
        this.kind = kind;
        this.userId = userId;
        this.bookId = bookId;
        this.version = version;
    }

    @Override
    public void run() {
        try {
            if (kind == 0) {
                ApiClient.getApiService().downloadFile(Integer.parseInt(bookId)).enqueue(new LibraryPresenter.DownloadCallback(presenter));
            } else {
                ApiClient.getApiService().updateBookVersion(userId, bookId, version).enqueue(new LibraryPresenter.ValidationCallback(presenter));
            }
        } catch (Exception ex) {
            ex.getLocalizedMessage();
        }
    }
}
