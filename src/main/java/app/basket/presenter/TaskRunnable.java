/*
 * Runs one of five tasks on a worker thread, with kind selecting the task and target and argument
 * holding its receiver and input. The tasks are the basket list, a file download by book id,
 * message groups, a call to PdfViewerActivity.loadEncryptedPdf, and wallet info. The Retrofit
 * cases only enqueue and return, while the PDF case does its work on this thread. Kinds 4 and 5,
 * and any other value, do nothing.
 */
package app.basket.presenter;

import app.network.ApiClient;

import messages.BookLoader;

import com.selveno.baghstore.PdfViewer.PdfViewerActivity;

import app.bookstore.network.BookPresenter;

import java.io.File;

import app.wallet.WalletInfoCallback;
import app.wallet.WalletPresenter;

public final class TaskRunnable implements Runnable {
    // Selects which of the bundled tasks run() performs.
    public final int kind;
    public final Object target;
    public final Object argument;

    @Override
    public void run() {
        switch(this.kind) {
            // Kind 0: target is a BasketPresenter and argument the user's token; the list arrives
            // later through BookListCallback, and exceptions while building or queuing the call
            // are swallowed.
            case 0:
                final BasketPresenter basketPresenter = (BasketPresenter)this.target;
                final String token = (String)this.argument;
                try {
                    ApiClient.getService().getBasket(token).enqueue(new BookListCallback(basketPresenter));
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
                break;

            case 1:
                final BookPresenter detailPresenter = (BookPresenter)this.target;
                final String bookId = (String)this.argument;
                try {
                    // The id must parse as an int: "42" requests file 42, while "abc" throws
                    // NumberFormatException inside the try, so no request is made and DataCallback
                    // never fires.
                    ApiClient.getService().downloadFile(Integer.parseInt(bookId)).enqueue(new BookPresenter.DataCallback(detailPresenter));
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
                break;

            case 2:
                final BookLoader bookLoader = (BookLoader)this.target;
                final String userToken = (String)this.argument;
                try {
                    ApiClient.getService().getMessageGroups(userToken).enqueue(new BookLoader.MessageGroupsCallback(bookLoader));
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
                break;

            case 3:
                // This is called directly with no try, so any exception it throws ends this
                // thread's run().
                PdfViewerActivity.loadEncryptedPdf((PdfViewerActivity)this.target, (File)this.argument);
                break;

            case 6:
                // Kind 6: the wallet's balance and charge options for the user in argument.
                try {
                    ApiClient.getService().getWalletInfo((String)this.argument).enqueue(new WalletInfoCallback((WalletPresenter)this.target));
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
                break;

        }
    }

    /**
     * The order here is target, kind, then the argument, unlike the two other runnables, which
     * take kind last.
     */
    public TaskRunnable(final Object target, final int kind, final Object object) {
        this.kind = kind;
        this.target = target;
        this.argument = object;
    }
}
