package app.home.callbacks;

import androidx.activity.result.b_2;

import com.selveno.baghstore.Home.HomeFragment;

import app.adapters.CategoryAdapter;
import app.adapters.HomeBookAdapter;
import app.tasks.ExecutorTask;
import app.ui.AppState;

/**
 * mode is read only by onBookClick; f ignores it and reacts to the result code alone.
 */
public final class HomeResultHandler implements b_2, CategoryAdapter.CategoryClickListener, HomeBookAdapter.BookClickListener {
    public final int mode;
    public final HomeFragment fragment;

    public HomeResultHandler(HomeFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onBookClick(String id) {
        // Every mode writes BOOK_ID into the fragment's shared bookInfoIntent, replacing any
        // earlier id, before U0.
        switch (this.mode) {
            case 2:
                this.fragment.bookInfoIntent.putExtra("BOOK_ID", id);
                this.fragment.U0(this.fragment.bookInfoIntent);
                return;
            default:
                this.fragment.bookInfoIntent.putExtra("BOOK_ID", id);
                this.fragment.U0(this.fragment.bookInfoIntent);
                return;
        }
    }

    @Override
    public void f(Object obj) {
        // Throws ClassCastException if the delivered object is not an a_2.
        androidx.activity.result.a_2 result = (androidx.activity.result.a_2) obj;
        int i = HomeFragment.newsCount;
        HomeFragment fragment = this.fragment;
        // -1 is RESULT_OK: reload the home data
        if (result.d == -1) {
            HomePresenter presenter = fragment.presenter;
            String token = AppState.userToken;
            // The reload runs on a new thread so this callback returns at once. Any other result
            // code changes nothing.
            new Thread(new ExecutorTask(presenter, 3, token)).start();
        }
    }
}
