package bookinfo;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.selveno.baghstore.BookInfo.BookInfoActivity;

import app.bookstore.network.BookQueryTask;
import app.bookstore.network.CommentSubmitTask;
import app.ui.AppState;

/**
 * The book page's two action buttons: action 0 reads the book (read_book, then the download or
 * the viewer), action 1 sends the typed comment with its rating.
 */
public final class BookActionClickListener implements View.OnClickListener {
    public final BookInfoActivity activity;
    public final int action;

    public BookActionClickListener(BookInfoActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        BookInfoActivity a = activity;
        if (action == 0) {
            // Disabled until the book opens or an error arrives (openBook and showError enable it).
            a.showBookButton.setEnabled(false);
            a.presenter.view.setProgressVisibility(0);
            new Thread(new BookQueryTask(0, a.presenter, AppState.token, a.bookId)).start();
            return;
        }
        // The label is "غیر قابل دسترسی!" while the username is not valid (onBookInfoLoaded).
        if (a.postCommentButton.getText().toString().contains("دسترسی")) {
            a.showUsernameDialog();
            return;
        }
        String text = a.commentEdit.getText().toString().trim();
        if (text.isEmpty()) {
            a.commentEdit.setError("لطفا نظر خود را بنویسید");
        } else if (a.rateBar.getRating() == 0f) {
            Snackbar.make(a.findViewById(android.R.id.content), "امتیاز مورد نظر خود را وارد کنید", Snackbar.LENGTH_SHORT).show();
        } else {
            a.presenter.view.setProgressVisibility(0);
            new Thread(new CommentSubmitTask(a.presenter, a.bookId, AppState.token, a.rateBar.getRating(), text)).start();
        }
    }
}
