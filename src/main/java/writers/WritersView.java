/*
 * A view contract that adds progress visibility and message display to BaseView.
 */
package writers;

import app.base.BaseView;

public interface WritersView extends BaseView {
    void showProgress(int visibility);

    void showMessage(String message);
}
