/*
 * A Runnable that enqueues the writer-books request on whichever thread runs it.
 * WriterBooksCallback then delivers the result to the presenter's view.
 */
package workers;

import app.network.ApiClient;
import writerdetails.WriterBooksCallback;
import writerdetails.WriterDetailsPresenter;

/**
 * Loads a writer's books (books_writer) for WriterDetailsActivity.
 */
public final class WriterBooksRunnable implements Runnable {
    public final int writerId;
    public final int kind;
    public final WriterDetailsPresenter presenter;

    public WriterBooksRunnable(int writerId, int kind, WriterDetailsPresenter presenter) {
        this.writerId = writerId;
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public void run() {
        // enqueue returns at once and the callback runs later, so the thread ends right after
        // scheduling the call.
        ApiClient.getService().getWriterBooks(writerId).enqueue(new WriterBooksCallback(presenter));
    }
}
