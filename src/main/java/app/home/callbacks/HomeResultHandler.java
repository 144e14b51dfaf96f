package app.home.callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.selveno.baghstore.Home.HomeFragment;

import app.adapters.CategoryAdapter;
import app.adapters.HomeBookAdapter;
import app.ui.AppState;

/**
 * mode is read only by onBookClick; onActivityResult ignores it and reacts to the result code alone.
 */
public final class HomeResultHandler implements ActivityResultCallback<ActivityResult>, CategoryAdapter.CategoryClickListener, HomeBookAdapter.BookClickListener {
    public final int mode;
    public final HomeFragment fragment;

    public HomeResultHandler(HomeFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onBookClick(String id) {
        // Every mode writes BOOK_ID into the fragment's shared bookInfoIntent, replacing any
        // earlier id, before startActivity.
        switch (this.mode) {
            case 2:
                this.fragment.bookInfoIntent.putExtra("BOOK_ID", id);
                this.fragment.startActivity(this.fragment.bookInfoIntent);
                return;
            default:
                this.fragment.bookInfoIntent.putExtra("BOOK_ID", id);
                this.fragment.startActivity(this.fragment.bookInfoIntent);
                return;
        }
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        HomeFragment fragment = this.fragment;
        // -1 is RESULT_OK: reload the home data
        if (result.getResultCode() == -1) {
            HomePresenter presenter = fragment.presenter;
            String token = AppState.token;
            // The reload runs on a new thread so this callback returns at once. Any other result
            // code changes nothing.
            new Thread(new TaskRunnable(presenter, 3, token)).start();
        }
    }
}
