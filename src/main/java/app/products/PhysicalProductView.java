/*
 * The products screen's progress and message calls, used on failure.
 */
package app.products;

import app.base.BaseView;

public interface PhysicalProductView extends BaseView {
    void setProgressVisibility(int visibility);

    void showMessage(String message);
}
