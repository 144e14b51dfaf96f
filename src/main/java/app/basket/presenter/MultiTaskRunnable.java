/*
 * Bundles three unrelated network requests behind one Runnable so each can start on its own
 * thread. Kind chooses the request, and owner plus two arguments carry its inputs; any other kind
 * does nothing. run() only builds and enqueues a Retrofit call, so it returns at once and the
 * result reaches the owner's callback later.
 */
package app.basket.presenter;

import app.network.ApiClient;

import request.RequestCallback;
import search.SearchPresenter;

import writerdetails.WriterDetailsPresenter;
import writerdetails.WriterInfoCallback;

public final class MultiTaskRunnable implements Runnable {
    // Selects which of the bundled tasks run() performs.
    public final int kind;
    /**
     * Owner and both arguments are untyped. Each case casts them before its try, so mismatched
     * types throw ClassCastException out of run().
     */
    public final Object owner;
    public final Object firstArg;
    public final Object secondArg;

    @Override
    public void run() {
        switch(this.kind) {
            case 0:
                final BasketPresenter basketPresenter = (BasketPresenter)this.owner;
                final String userId = (String)this.firstArg;
                final String bookId = (String)this.secondArg;
                try {
                    // Kind 0 removes a book from the basket; SettingCallback passes the success
                    // flag to the view.
                    ApiClient.getService().removeFromBasket(userId, bookId).enqueue(new SettingCallback(basketPresenter));
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
                break;

            // Kind 1 searches books by query and category for a SearchPresenter through
            // RequestCallback.
            case 1:
                final SearchPresenter searchPresenter = (SearchPresenter)this.owner;
                final String query = (String)this.firstArg;
                final String categoryId = (String)this.secondArg;
                try {
                    ApiClient.getService().searchBooks(query, categoryId).enqueue(new RequestCallback(searchPresenter));
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
                break;

            // Kind 2 asks for writer details; secondArg must be an Integer, not a String.
            case 2:
                final WriterDetailsPresenter writerDetailsPresenter = (WriterDetailsPresenter)owner;
                final String token = (String)firstArg;
                final Integer writerId = (Integer)secondArg;
                try {
                    ApiClient.getService().getWriterInfo(token, writerId).enqueue(new WriterInfoCallback(writerDetailsPresenter));
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
                break;

        }
    }

    /**
     * Kind comes last here, unlike TaskRunnable, whose constructor takes it second.
     */
    public MultiTaskRunnable(final Object owner, final Object firstArg, final Object secondArg, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }
}
