package app.bookstore.network;

import app.network.ApiClient;

/**
 * Runnable whose work is chosen by a mode tag; the other fields are read according to that mode.
 */
public final class NetworkRetryTask implements Runnable {
    /**
     * The mode decides how owner, firstArg and callback are cast in run. Fields of the wrong type
     * for the mode throw ClassCastException.
     */
    public final int mode;
    public final Object owner;
    public final Object firstArg;
    public final int retries;
    public final Object callback;

    public NetworkRetryTask(Object owner, Object firstArg, int retries, Object callback, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.firstArg = firstArg;
        this.retries = retries;
        this.callback = callback;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                // In mode 0, owner is a BookPresenter, firstArg is the user's token, retries the book
                // id and callback the "/"+id path (ClickHandler kind 4 builds them).
                BookPresenter presenter = (BookPresenter) owner;
                String bookId = (String) firstArg;
                String flag = (String) callback;
                try {
                    ApiClient.getApiService().addToBasket(bookId, retries, flag).enqueue(new SettingsCallback(presenter));
                } catch (Exception ex) {
                    ex.getLocalizedMessage();
                }
                break;
        }
    }
}
