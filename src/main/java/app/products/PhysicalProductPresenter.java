/*
 * Holds the products screen's view, which PhysicalProductsCallback reports to.
 */
package app.products;

import app.base.BasePresenter;

public final class PhysicalProductPresenter implements BasePresenter {
    public PhysicalProductView view;
}
