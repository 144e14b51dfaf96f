/*
 * Keeps the remaining-characters counter of the comments screen in step with the comment field. On
 * each text change it writes the activity's maximum length minus the field's current length into
 * the counter view. Only onTextChanged does any work; the other two callbacks only null-check
 * their argument.
 */
package comments;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.selveno.baghstore.AllComment.CommentsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CommentTextWatcher implements TextWatcher {
    public final CommentsActivity activity;

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        CommentsActivity commentsActivity = this.activity;
        Intrinsics.checkNotNullParameter(s, "s");
        try {
            TextView textView = commentsActivity.textViewCounterCharacter;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textViewCounterCharacter");
                throw null;
            }
            // The update runs only while the counter's current text parses to zero or more; a
            // non-numeric counter throws and is caught below.
            if (Integer.parseInt(textView.getText().toString()) >= 0) {
                TextView textView2 = commentsActivity.textViewCounterCharacter;
                if (textView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("textViewCounterCharacter");
                    throw null;
                }
                int n = CommentsActivity.maxCommentLength;
                EditText editText = commentsActivity.editTextComment;
                Intrinsics.checkNotNull(editText);
                // Example: with maxCommentLength 200 and 15 characters typed, the counter shows
                // 185.
                textView2.setText(String.valueOf(n - editText.getText().length()));
            }
        } catch (Exception exception) {
            // Any failure, such as counter text that is not a number, is swallowed and the counter
            // keeps its old text.
            exception.getLocalizedMessage();
        }
    }

    public CommentTextWatcher(CommentsActivity commentsActivity) {
        this.activity = commentsActivity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(s, "s");
    }
}
