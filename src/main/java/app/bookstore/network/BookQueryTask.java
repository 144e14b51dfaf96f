/*
 * Has the same dispatch shape as BookActionTask but for two other calls. Kind 0 enqueues readBook
 * with PdfInfoCallback, and any other kind enqueues removeFromBasket with SettingValueCallback.
 * arg1 and arg2 go to the chosen call in that order.
 */
package app.bookstore.network;

import app.network.ApiClient;

/**
 * Runnable carrying a kind tag plus owner/arg1/arg2 for thread spawns.
 */
public final class BookQueryTask implements Runnable {
    public final int kind;
    public final BookPresenter owner;
    public final String arg1;
    public final String arg2;

    public BookQueryTask(int kind, BookPresenter owner, String arg1, String arg2) {
        this.kind = kind;
        this.owner = owner;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                try {
                    ApiClient.getApiService().readBook(arg1, arg2).enqueue(new PdfInfoCallback(owner));
                } catch (Exception ex) {
                    ex.getLocalizedMessage();
                }
                break;
            case 1:
            // Any kind other than 0, negatives included, reaches removeFromBasket.
            default:
                try {
                    ApiClient.getApiService().removeFromBasket(arg1, arg2).enqueue(new SettingValueCallback(owner));
                } catch (Exception ex) {
                    ex.getLocalizedMessage();
                }
                break;
        }
    }
}
