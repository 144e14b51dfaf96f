package app.home.callbacks;

import app.base.BasePresenter;

/**
 * Holds the HomeView that the network callbacks and click handlers report to.
 */
public final class HomePresenter implements BasePresenter {

    /**
     * Callbacks dereference view directly, so it must be set before any task runs.
     */
    public HomeView view;

    public HomePresenter() {
    }

}
