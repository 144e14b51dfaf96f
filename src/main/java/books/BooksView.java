/*
 * What BooksCallback needs of the books list screen.
 */
package books;

import app.base.BaseView;

public interface BooksView extends BaseView {
    void showMessage(String message);

    /**
     * A View visibility constant. BooksCallback passes 8 (GONE).
     */
    void setLoading(int visibility);
}
