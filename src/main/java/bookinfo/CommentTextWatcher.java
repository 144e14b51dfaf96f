/*
 * Keeps the book page's counter showing how many characters are left in the comment field.
 */
package bookinfo;

import android.text.Editable;
import android.text.TextWatcher;

import com.selveno.baghstore.BookInfo.BookInfoActivity;

/**
 * Keeps the book page's counter showing the characters left in the comment field.
 */
public final class CommentTextWatcher implements TextWatcher {
    /**
     * The length the counter counts down from.
     */
    public static final int MAX_LENGTH = 1200;
    public final BookInfoActivity activity;

    public CommentTextWatcher(BookInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows 1200 minus the current length, e.g. 1150 after 50 characters. This watcher does
        // not itself limit the text.
        activity.counterCharacterText.setText(String.valueOf(MAX_LENGTH - s.length()));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
