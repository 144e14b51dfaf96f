/*
 * Holds a WritersView reference and adds nothing to BasePresenter.
 */
package writers;

import app.base.BasePresenter;

public final class WritersPresenter implements BasePresenter {
    public WritersView view;
}
