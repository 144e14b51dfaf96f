/*
 * One click handler shared by two buttons of the comments screen, chosen by the action code: 0
 * submits the typed text and any other code goes back. Submission trims the text, then routes on
 * the field's hint. A hint holding the fixed marker word sends a reply to the comment id the
 * activity keeps. Otherwise it posts a rated comment on the current book, which also needs a
 * non-zero rating. Each request shows progress and runs on a new thread, and the matching callback
 * hides it again.
 */
package comments;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.selveno.baghstore.AllComment.CommentsActivity;
import com.google.android.material.snackbar.Snackbar;

import kotlin.jvm.internal.Intrinsics;

import app.ui.AppState;


public final class CommentsClickListener implements View.OnClickListener {
    /**
     * 0 selects submission; every other value triggers back navigation.
     */
    public final int action;
    public final CommentsActivity activity;

    @Override
    public final void onClick(View v) {
        int n = this.action;
        CommentsActivity commentsActivity = this.activity;
        switch (n) {
            case 0: {
                Intrinsics.checkNotNullParameter(commentsActivity, "this$0");

                EditText editText = commentsActivity.editTextComment;
                Intrinsics.checkNotNull(editText);
                String string4 = editText.getText().toString();
                int n2 = string4.length() - 1;
                int n3 = 0;
                int n4 = n2;
                boolean bl = false;
                // Trim characters up to ' ' from both ends
                while (n3 <= n4) {
                    n2 = 32;
                    // While bl is false the front index skips characters with code 32 or lower; at
                    // the first other character bl flips and the back index retreats instead.
                    // Example: "  hi \n" ends with n3 2 and n4 3, giving "hi". An all-blank text
                    // leaves n3 past n4 and yields the empty string.
                    boolean bl2 = string4.charAt(!bl ? n3 : n4) <= n2;
                    if (bl) {
                        if (!bl2) {
                            break;
                        }
                        --n4;
                        continue;
                    }
                    if (bl2) {
                        ++n3;
                        continue;
                    }
                    bl = true;
                }

                String string5 = string4.subSequence(n3, n4 + 1).toString();
                TextView textView = commentsActivity.editTextComment;
                Intrinsics.checkNotNull(textView);
                String string6 = textView.getHint().toString();
                // A hint containing the marker word means reply mode; any other hint posts a new
                // rated comment.
                if (string6.contains("پاسخ")) {
                    if (!Intrinsics.areEqual(string5, "")) {
                        CommentsPresenter presenter = commentsActivity.presenter;
                        Intrinsics.checkNotNull(presenter);
                        String key = AppState.token;
                        String string7 = commentsActivity.replyCommentId;
                        // 0 is View.VISIBLE; CommentPostedCallback hides the indicator again when
                        // the reply finishes.
                        presenter.view.setProgressVisibility(0);
                        new Thread(new SubmitCommentTask(presenter, key, string7, string5)).start();
                        return;
                    }
                } else {
                    RatingBar ratingBar = commentsActivity.rateBook;
                    Intrinsics.checkNotNull(ratingBar);
                    float f = ratingBar.getRating();
                    if (!Intrinsics.areEqual(string5, "")) {
                        // A rating of exactly zero counts as none chosen, so the snackbar asks for
                        // one and nothing is sent.
                        if ((double)f == 0.0) {
                            n2 = 1;
                        } else {
                            n2 = 0;
                        }
                        if (n2 != 0) {
                            Snackbar.make(commentsActivity.findViewById(android.R.id.content), "امتیاز مورد نظر خود را وارد کنید", Snackbar.LENGTH_SHORT).show();
                            return;
                        }
                        CommentsPresenter presenter = commentsActivity.presenter;
                        Intrinsics.checkNotNull(presenter);
                        String string8 = commentsActivity.bookId;
                        String key = AppState.token;
                        presenter.view.setProgressVisibility(0);
                        // The rating is boxed into the task's Float slot and the trimmed text is
                        // passed last; SubmitCommentCallback handles the server's reply.
                        new Thread(new SubmitRatingTask(presenter, string8, key, f, string5)).start();
                        return;
                    }
                }
                // Reached only when the trimmed text is empty, in either mode, so the field shows
                // an error instead of sending.
                TextView textView2 = commentsActivity.editTextComment;
                Intrinsics.checkNotNull(textView2);
                textView2.setError("لطفا نظر خود را بنویسید");
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(commentsActivity, "this$0");
                // Any non-zero action just delegates to the activity's back handling.
                commentsActivity.onBackPressed();
            }
        }
    }

    public CommentsClickListener(CommentsActivity commentsActivity, int n) {
        this.action = n;
        this.activity = commentsActivity;
    }
}
