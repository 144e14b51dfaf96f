/*
 * Exercises the all-comments screen for book 2: sorting, liking comments and replies, replying,
 * the server's per-book comment limit, and row recycling. comment() adds a comment straight into
 * the test server's state before the screen opens. layout() gives a list a fixed size so its rows
 * exist. Each test signs in a fresh user and waits for the adapter to hold the seeded comments
 * before touching any rows.
 */
package com.selveno.baghstore.book;

import static com.selveno.baghstore.TestSupport.await;
import static com.selveno.baghstore.TestSupport.server;
import static com.selveno.baghstore.TestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.baghstore.R;
import com.selveno.baghstore.AllComment.CommentsActivity;
import com.selveno.baghstore.Models.CommentModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import standin.StandInState;
import org.junit.Rule;
import org.junit.rules.TestRule;
import com.selveno.baghstore.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class CommentsActivityTest {
    @Rule
    public final TestRule calls = TestSupport.finishCalls();

    private static StandInState.Comment comment(int id, StandInState.User by, float rate, String date) {
        StandInState.Comment c = new StandInState.Comment();
        // Every comment belongs to book 2, the book each test opens, and its text is built from
        // its id so rows can be told apart.
        c.id = id; c.bookId = 2; c.user = by; c.rate = rate; c.text = "نظر " + id; c.date = date;
        server.state().comments.add(c);
        return c;
    }

    private static void layout(RecyclerView list) {
        // An exact 1000 by 3000 size lets the list lay out several rows at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
    }

    @Test
    public void sortLikeReplyAndBack() {
        StandInState.User me = signIn("09120000005");
        // Registers a second user to write the seeded comments, so reply mode can address that
        // user's nickname.
        StandInState.User other = server.state().user(server.registerUser("09121111111", "s"));
        other.nick = "مینا";
        comment(901, other, 2, "2024-01-01 10:00:00");
        StandInState.Comment liked = comment(902, other, 5, "2024-02-01 10:00:00");
        // Only comment 902 has a like, so sorting by likes puts it first.
        liked.likes.add(other);
        StandInState.Reply reply = new StandInState.Reply();
        reply.id = 950; reply.user = other; reply.text = "پاسخ"; reply.date = "2024-02-02";
        liked.replies.add(reply);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentsActivity.class).putExtra("BOOK_ID", "2");
        CommentsActivity a = Robolectric.buildActivity(CommentsActivity.class, intent).setup().get();
        RecyclerView list = a.recyclerViewAllComment;
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        // The filter icon opens a popup menu, and its most-liked item reorders the adapter's list.
        a.imageViewBooksFilter.performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.item_sort_most_like, 0);
        // The adapter's list holds CommentModel objects; the wait ends when 902 comes first.
        await(() -> ((CommentModel) ((app.adapters.CommentAdapter) list.getAdapter()).comments.get(0)).getComment_id().equals("902"));
        // Lays the list out after sorting, so child 0 is the row for comment 902.
        layout(list);
        View row = list.getChildAt(0);

        // The like must reach the server record, checked by the signed-in user being in its likes.
        row.findViewById(R.id.imageView_like).performClick();
        await(() -> liked.likes.contains(me));

        // Showing the answers fills the nested replies list, which also needs a layout before its
        // first row exists.
        row.findViewById(R.id.textView_show_answers).performClick();
        RecyclerView replies = row.findViewById(R.id.recycler_replies);
        layout(replies);
        replies.getChildAt(0).findViewById(R.id.imageView_like).performClick();
        await(() -> reply.likes.contains(me));

        // Answering switches to reply mode: a close icon, a hint naming the author's nickname, and
        // the full 300-character counter.
        row.findViewById(R.id.textView_send_answer).performClick();
        await(() -> a.imgCloseReply.getVisibility() == View.VISIBLE);
        assertEquals("پاسخ به مینا", a.editTextComment.getHint().toString());
        assertEquals("300", ((TextView) a.textViewCounterCharacter).getText().toString());
        a.editTextComment.setText("ممنون");
        a.btnPostComment.performClick();
        // Posting the reply adds a second reply on the server and leaves reply mode.
        await(() -> liked.replies.size() == 2 && a.imgCloseReply.getVisibility() == View.GONE);

        // Leaving the screen reports the like change to the caller through RESULT_OK and the
        // changed_like extra.
        a.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(shadowOf(a).getResultIntent().getBooleanExtra("changed_like", false));
    }

    @Test
    public void sixthCommentShowsTheServersLimit() {
        StandInState.User me = signIn("09120000006");
        // Five comments by this user already exist on book 2.
        for (int i = 0; i < 5; i++) comment(910 + i, me, 3, "2024-03-0" + (i + 1));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentsActivity.class).putExtra("BOOK_ID", "2");
        CommentsActivity a = Robolectric.buildActivity(CommentsActivity.class, intent).setup().get();
        await(() -> a.recyclerViewAllComment.getAdapter() != null);
        a.editTextComment.setText("باز هم");
        a.rateBook.setRating(3);
        a.btnPostComment.performClick();
        // Waits until the request has finished and a Snackbar is shown. The server refuses the
        // sixth comment, so the count stays at 5.
        await(() -> a.progressBar.getVisibility() == View.GONE && a.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        TextView text = a.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("نظر شما ثبت نشد. حداکثر، مجاز به ارسال ۵ نظر به هر کتاب می باشید!", text.getText().toString());
        assertEquals(5, server.state().commentsOf(2).size());
    }

    @Test
    public void recycledRowsShowTheirAnswers() {
        StandInState.User me = signIn("09120000007");
        // Sixteen comments where each odd-numbered one has a reply, so rows with and without an
        // answers link alternate.
        for (int i = 0; i < 16; i++) {
            StandInState.Comment c = comment(920 + i, me, 3, "2024-04-" + (10 + i));
            if (i % 2 == 1) {
                StandInState.Reply reply = new StandInState.Reply();
                reply.id = 960 + i; reply.user = me; reply.text = "پاسخ"; reply.date = "2024-05-01";
                c.replies.add(reply);
            }
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentsActivity.class).putExtra("BOOK_ID", "2");
        CommentsActivity a = Robolectric.buildActivity(CommentsActivity.class, intent).setup().get();
        RecyclerView list = a.recyclerViewAllComment;
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 16);
        // An 800-pixel viewport shows only some of the rows, so scrolling forces row holders to be
        // reused.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 800);
        // Forty steps of 150 pixels scroll 6000 pixels in total, far enough to reach the end;
        // every visible row is checked at each step.
        for (int step = 0; step < 40; step++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                // Maps the child view back to its adapter position to find its model.
                CommentModel model = (CommentModel) ((app.adapters.CommentAdapter) list.getAdapter()).comments.get(list.getChildAdapterPosition(row));
                // The show-answers link must be hidden exactly when the reply count is "0"; the
                // comment id serves as the failure message.
                assertEquals(model.getComment_id(), model.getCountReply().equals("0") ? View.GONE : View.VISIBLE,
                        row.findViewById(R.id.textView_show_answers).getVisibility());
            }
            list.scrollBy(0, 150);
        }
    }
}
