package books;

import app.base.BasePresenter;

public final class BooksPresenter implements BasePresenter {
    public BooksView view;
    /** The order of the list's pages: newest first until the filter menu's sort has loaded. */
    public String sort = "date_desc";
}
