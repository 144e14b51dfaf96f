package librarydialog;

import android.content.DialogInterface;

import com.selveno.baghstore.MyLibrary.LibraryFragment;

import app.network.ApiClient;
import library.LibraryPresenter;

/**
 * "غیرفعال کردن" of the library's deactivate dialog: takes the book out of the user's library
 * (unactive); the tab then loads its list again (onBookValidated).
 */
public final class DeactivateBookListener implements DialogInterface.OnClickListener {
    public final LibraryFragment fragment;
    public final String userId;
    public final String bookId;

    public DeactivateBookListener(LibraryFragment fragment, String userId, String bookId) {
        this.fragment = fragment;
        this.userId = userId;
        this.bookId = bookId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ApiClient.getApiService().deactivateUser(userId, bookId).enqueue(new LibraryPresenter.ValidationCallback(fragment.presenter));
    }
}
