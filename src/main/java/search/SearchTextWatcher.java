/*
 * Debounces search input. After every edit it hides the not-found text, shows progress and
 * restarts the activity's timer.
 */
package search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.selveno.baghstore.Search.SearchActivity;

/**
 * Each change restarts SearchActivity's one-second timer, so the search runs once typing pauses.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final SearchActivity activity;

    public SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.notFoundText.setVisibility(View.INVISIBLE);
        activity.progressBar.setVisibility(View.VISIBLE);
        // Cancelling and then starting restarts the countdown from zero on each keystroke, instead
        // of letting an earlier countdown finish.
        activity.searchTimer.cancel();
        activity.searchTimer.start();
    }
}
