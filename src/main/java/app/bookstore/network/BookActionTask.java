/*
 * Runs on a thread that BookPresenter starts and picks one API call by kind. Kind 0 requests book
 * info with BookInfoCallback, and any other value calls deactivateUser with ApiSuccessCallback.
 * arg1 and arg2 go to the chosen call unchanged and in that order.
 */
package app.bookstore.network;

import app.network.ApiClient;

/**
 * Runnable carrying a kind tag plus owner/arg1/arg2 for thread spawns.
 */
public final class BookActionTask implements Runnable {
    public final int kind;
    public final BookPresenter owner;
    public final String arg1;
    public final String arg2;

    public BookActionTask(int kind, BookPresenter owner, String arg1, String arg2) {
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
                    ApiClient.getApiService().getBookInfo(arg1, arg2).enqueue(new BookPresenter.BookInfoCallback(owner));
                } catch (Exception ex) {
                    ex.getLocalizedMessage();
                }
                break;
            case 1:
            default:
                try {
                    ApiClient.getApiService().deactivateUser(arg1, arg2).enqueue(new ApiSuccessCallback(owner));
                } catch (Exception ex) {
                    ex.getLocalizedMessage();
                }
                break;
        }
    }
}
