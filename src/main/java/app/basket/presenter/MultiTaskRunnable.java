package app.basket.presenter;

import app.network.ApiClient;

import request.RequestCallback;
import search.SearchPresenter;

import writerdetails.WriterDetailsPresenter;
import writerdetails.WriterInfoCallback;

/**
 * Same dispatch scheme as TaskRunnable with two arguments; kind decides the casts of owner,
 * firstArg and secondArg.
 */
public final class MultiTaskRunnable implements Runnable {
    // Selects which of the bundled tasks run() performs.
    public final int kind;
    public final Object owner;
    public final Object firstArg;
    public final Object secondArg;

    @Override
    public void run() {
        switch(this.kind) {
            case 0:
                final BasketPresenter reference = (BasketPresenter)this.owner;
                final String login = (String)this.firstArg;
                final String password = (String)this.secondArg;
                try {
                    // Kind 0 removes a book from the basket; SettingCallback passes the success
                    // flag to the view.
                    ApiClient.getService().removeFromBasket(login, password).enqueue(new SettingCallback(reference));
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
                break;

            case 1:
                final SearchPresenter reference2 = (SearchPresenter)this.owner;
                final String login2 = (String)this.firstArg;
                final String password2 = (String)this.secondArg;
                try {
                    ApiClient.getService().searchBooks(login2, password2).enqueue(new RequestCallback(reference2));
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
                break;

            case 2:
                final WriterDetailsPresenter reference3 = (WriterDetailsPresenter)owner;
                final String login3 = (String)firstArg;
                // secondArg must be an Integer here, not a String as in the other request kinds.
                final Integer verifyParam = (Integer)secondArg;
                try {
                    ApiClient.getService().getWriterInfo(login3, verifyParam).enqueue(new WriterInfoCallback(reference3));
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
                break;

        }
    }

    public MultiTaskRunnable(final Object owner, final Object firstArg, final Object secondArg, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }
}
