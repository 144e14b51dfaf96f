/*
 * Runs one of three network requests on a worker thread, chosen by kind: a wallet payment for the
 * basket, a library fetch, or a writer search. Each case casts owner and arguments to the types it
 * expects, enqueues a Retrofit call with a callback bound to that owner, and returns without
 * waiting; any other kind does nothing.
 */
package app.basket.presenter;

import app.network.ApiClient;

import library.LibraryCallback;
import library.LibraryPresenter;

import request.SubmitCallback;
import search.SearchPresenter;

public final class QueuedTaskRunnable implements Runnable {
    // Selects which of the bundled tasks run() performs.
    public final int kind;
    public final Object owner;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * Same argument order as MultiTaskRunnable, with kind last.
     */
    public QueuedTaskRunnable(final Object owner, final Object firstArg, final Object secondArg, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }


    @Override
    public void run() {
        switch(this.kind) {
            case 0:
                final BasketPresenter basketPresenter = (BasketPresenter)this.owner;
                final String token = (String)this.firstArg;
                final String discountCode = (String)this.secondArg;
                // If building or queuing the call throws, the exception is dropped, so no callback
                // runs and the progress shown by BasketActionHandler is not hidden.
                try {
                    // For kind 0, BasketActionHandler passes the user token and the discount code.
                    ApiClient.getService().payWithWallet(token, discountCode).enqueue(new SuccessCallback(basketPresenter));
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
                break;

            // Kind 1 ignores both arguments and uses only the LibraryPresenter owner.
            case 1:
                final LibraryPresenter libraryPresenter = (LibraryPresenter)this.owner;
                try {
                    ApiClient.getService().getLibrary().enqueue(new LibraryCallback(libraryPresenter));
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
                break;

            case 2:
                final SearchPresenter searchPresenter = (SearchPresenter)this.owner;
                final String query = (String)this.firstArg;
                final String userId = (String)this.secondArg;
                try {
                    ApiClient.getService().searchWriters(query, userId).enqueue(new SubmitCallback(searchPresenter));
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
                break;
        }
    }
}
