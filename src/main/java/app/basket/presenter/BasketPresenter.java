/*
 * Holds the view that the basket callbacks and runnables report to.
 */
package app.basket.presenter;

import app.base.BasePresenter;

public final class BasketPresenter implements BasePresenter {
    public BasketView view;
}
