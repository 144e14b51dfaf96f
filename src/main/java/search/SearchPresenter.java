/*
 * Holds the search screen's view for RequestCallback and SubmitCallback to update.
 */
package search;

import app.base.BasePresenter;

public final class SearchPresenter implements BasePresenter {
    public SearchContract view;
}
