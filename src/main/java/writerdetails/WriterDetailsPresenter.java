/*
 * Holds the writer details view that the writer callbacks update.
 */
package writerdetails;

import app.base.BasePresenter;

public final class WriterDetailsPresenter implements BasePresenter {
    public WriterDetailsView view;
}
