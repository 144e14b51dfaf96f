package writers;

import app.network.ApiClient;

/**
 * Loads one page of writers; the answer goes to WritersCallback.
 */
public final class WritersLoadTask implements Runnable {
    public final WritersPresenter presenter;
    public final int page;

    public WritersLoadTask(WritersPresenter presenter, int page) {
        this.presenter = presenter;
        this.page = page;
    }

    @Override
    public void run() {
        ApiClient.getService().getAllWriters(page).enqueue(new WritersCallback(presenter, page));
    }
}
