/*
 * Holds the view that every comments callback writes its results to.
 */
package comments;

import app.base.BasePresenter;

public final class CommentsPresenter implements BasePresenter {
    public CommentsView view;
}
