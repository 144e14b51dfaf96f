package books;

import app.base.BasePresenter;

public final class BooksPresenter implements BasePresenter {
    public BooksView view;
}
