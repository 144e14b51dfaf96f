package app.basket.presenter;

import app.network.ApiClient;

import library.LibraryCallback;
import library.LibraryPresenter;

import request.SubmitCallback;
import search.SearchPresenter;

/**
 * Third dispatch Runnable with the same layout as MultiTaskRunnable; kind selects the request and
 * the casts.
 */
public final class QueuedTaskRunnable implements Runnable {
    // Selects which of the bundled tasks run() performs.
    public final int kind;
    public final Object owner;
    public final Object firstArg;
    public final Object secondArg;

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
                final BasketPresenter reference = (BasketPresenter)this.owner;
                final String login = (String)this.firstArg;
                final String password = (String)this.secondArg;
                try {
                    // For kind 0, BasketActionHandler passes the user token as login and the
                    // discount code as password.
                    ApiClient.getService().payWithWallet(login, password).enqueue(new SuccessCallback(reference));
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
                break;

            case 1:
                final LibraryPresenter reference2 = (LibraryPresenter)this.owner;
                final String login2 = (String)this.firstArg;
                final String password2 = (String)this.secondArg;
                try {
                    ApiClient.getService().getLibrary().enqueue(new LibraryCallback(reference2));
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
                break;

            case 2:
                final SearchPresenter reference3 = (SearchPresenter)this.owner;
                final String login3 = (String)this.firstArg;
                final String password3 = (String)this.secondArg;
                try {
                    ApiClient.getService().searchWriters(login3, password3).enqueue(new SubmitCallback(reference3));
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
                break;
        }
    }
}
