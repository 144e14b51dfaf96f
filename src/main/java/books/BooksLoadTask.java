package books;

import app.network.ApiClient;

/**
 * Loads one page of a category's books, in the list's order unless the filter menu gives a new
 * sort; the answer goes to BooksCallback.
 */
public final class BooksLoadTask implements Runnable {
    public final BooksPresenter presenter;
    public final int page;
    public final String category;
    public final String sort;

    public BooksLoadTask(BooksPresenter presenter, int page, String category) {
        this(presenter, category, presenter.sort, page);
    }

    public BooksLoadTask(BooksPresenter presenter, String category, String sort, int page) {
        this.presenter = presenter;
        this.page = page;
        this.category = category;
        this.sort = sort;
    }

    @Override
    public void run() {
        ApiClient.getService().getBooksByCategory(page, category, sort).enqueue(new BooksCallback(presenter, page, sort));
    }
}
