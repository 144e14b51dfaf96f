/*
 * Handles several home screen taps, picked by an int mode set at construction. Mode 0 updates the
 * message badge and opens messages through the fragment's result launcher. Modes 1 and 3 pass a
 * section type and title through static AppState before opening the book list. Mode 2 opens a
 * banner link and mode 4 opens writers. Any other mode reloads the home data on a new thread.
 */
package app.home.callbacks;

import android.content.Intent;
import android.view.View;

import com.selveno.baghstore.AllWriter.WritersActivity;
import com.selveno.baghstore.BookList.BooksActivity;
import com.selveno.baghstore.Home.HomeFragment;
import com.selveno.baghstore.Message.MessageActivity;

import app.ui.AppState;
import app.ui.AppUtilsKt;

public final class HomeClickListener implements View.OnClickListener {
    public final int mode;
    public final HomeFragment fragment;

    public HomeClickListener(HomeFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        int i = mode;
        HomeFragment fragment = this.fragment;
        switch (i) {
            case 0: {
                // A zero count hides the badge; otherwise the badge shows the count as text.
                if (fragment.messageCount == 0) {
                    fragment.notificationCount.setVisibility(View.INVISIBLE);
                } else {
                    fragment.notificationCount.setText(String.valueOf(fragment.messageCount));
                }
                // Notice and message counts go to the messages screen as extras, and it is
                // launched through resultLauncher so its result can come back to the fragment.
                fragment.resultLauncher.launch(new Intent(fragment.getContext(), MessageActivity.class)
                        .putExtra("notice", fragment.noticeCount)
                        .putExtra("message", fragment.messageCount));
                break;
            }
            case 1: {
                // A null custom category name becomes an empty title, so sectionTitle is never set
                // to null here.
                String str = HomeFragment.customCategoryName;
                if (str == null) {
                    str = "";
                }
                // The section is passed through shared AppState fields, not intent extras, so they
                // are set before startActivity.
                AppState.sectionType = "custom";
                AppState.sectionTitle = str;
                fragment.startActivity(new Intent(fragment.getActivity(), BooksActivity.class));
                break;
            }
            case 2: {
                // Index 2 is the third banner URL; it opens only when that entry is non-null.
                if (fragment.bannerUrls.get(2) != null) {
                    AppUtilsKt.openUrl(fragment.getContext(), fragment.bannerUrls.get(2));
                }
                break;
            }
            case 3: {
                AppState.sectionType = "free";
                AppState.sectionTitle = "رایگان ها";
                fragment.startActivity(new Intent(fragment.getActivity(), BooksActivity.class));
                break;
            }
            case 4: {
                fragment.startActivity(new Intent(fragment.getActivity(), WritersActivity.class));
                break;
            }
            default: {
                // Passing 0 shows the progress view (View.VISIBLE is 0); MainDataCallback hides it
                // again with View.GONE when the request ends.
                HomePresenter presenter = fragment.presenter;
                presenter.view.setProgressVisibility(0);
                // TaskRunnable kind 1 enqueues the main data request with no argument, so null is
                // passed.
                Thread thread = new Thread(new TaskRunnable(presenter, 1, null));
                thread.start();
                return;
            }
        }
    }
}
