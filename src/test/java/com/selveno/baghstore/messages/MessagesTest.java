/*
 * Covers the message list with its notices and conversations tabs, a conversation with a reply,
 * and a new message. The screens talk to the server and are shown as the app opens them. group()
 * seeds a conversation with the fixed id 41 into the server state. The list screen hands that id
 * to the conversation through AppState.messageGroupId, and
 * conversationShowsItsMessagesAndSendsAReply sets it the same way.
 */
package com.selveno.baghstore.messages;

import static com.selveno.baghstore.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.example.baghstore.R;
import com.selveno.baghstore.Message.MessageActivity;
import com.selveno.baghstore.MessageDetails.MessageDetailsActivity;
import com.selveno.baghstore.SendMessage.SendMessageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.ui.AppState;
import com.selveno.baghstore.TestSupport;
import standin.StandInServer;
import standin.StandInState;
import org.junit.Rule;
import org.junit.rules.TestRule;

/** Messages, a conversation and a new message, reached as a user reaches them, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    @Rule
    public final TestRule calls = TestSupport.finishCalls();

    StandInServer server;
    StandInState.User user;

    @Before
    public void signedIn() {
        user = TestSupport.signIn("09127770022");
        server = TestSupport.server;
    }

    /**
     * Registers group 41 for the signed-in user with one unseen item. Message ids run 1, 2, and so
     * on in order; the first text is from "user" and the rest from "admin". Two calls in one test
     * would add two groups with the same id.
     */
    StandInState.Group group(String... texts) {
        StandInState.Group g = new StandInState.Group();
        g.id = 41;
        g.user = user;
        g.subject = "گزارش باگ";
        g.date = "2023-08-03";
        g.unseen = 1;
        for (String text : texts) {
            StandInState.Message m = new StandInState.Message();
            m.id = g.messages.size() + 1;
            m.from = m.id == 1 ? "user" : "admin";
            m.text = text;
            m.date = g.date;
            g.messages.add(m);
        }
        server.state().groups.add(g);
        return g;
    }

    @Test
    public void messagesShowNoticesAndGroupsInTwoTabs() {
        ActivityController<MessageActivity> screen = Robolectric.buildActivity(MessageActivity.class,
                new Intent().putExtra("notice", 2).putExtra("message", 0)).setup();
        MessageActivity messages = screen.get();
        await(() -> messages.noticeRecycler.getAdapter() != null && messages.messageRecycler.getAdapter() != null);
        assertEquals("2", messages.noticeCountText.getText().toString());
        assertEquals(View.GONE, messages.messageCountText.getVisibility());
        assertEquals(2, messages.noticeRecycler.getAdapter().getItemCount());
        // No group exists yet, so the messages side shows its empty layout.
        assertEquals(View.VISIBLE, messages.emptyLayout.getVisibility());
        messages.noticeLayout.performClick();
        assertEquals(View.VISIBLE, messages.noticeRecycler.getVisibility());
        // The floating new-message button shows only on the messages tab, as the later switch back
        // confirms.
        assertEquals(View.GONE, messages.floatingButton.getVisibility());
        // Measuring with 0 (UNSPECIFIED) and laying out creates the holders that
        // findViewHolderForAdapterPosition needs.
        messages.noticeRecycler.measure(0, 0);
        messages.noticeRecycler.layout(0, 0, 480, 800);
        View unread = messages.noticeRecycler.findViewHolderForAdapterPosition(0).itemView;
        // The marker on the first notice row is visible.
        assertEquals(View.VISIBLE, unread.findViewById(R.id.image_exist_message).getVisibility());
        messages.messageLayout.performClick();
        assertEquals(View.VISIBLE, messages.floatingButton.getVisibility());
        messages.floatingButton.performClick();
        assertEquals(SendMessageActivity.class.getName(),
                shadowOf(messages).getNextStartedActivity().getComponent().getClassName());

        group("سلام", "پاسخ پشتیبانی");
        // The screen reloads on the way back to resumed, which picks up the group just added on
        // the server.
        screen.pause().stop().restart().start().resume();
        await(() -> messages.messageRecycler.getAdapter().getItemCount() == 1);
        messages.messageRecycler.measure(0, 0);
        messages.messageRecycler.layout(0, 0, 480, 800);
        View row = messages.messageRecycler.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(ContextCompat.getColor(messages, R.color.white), ((ColorDrawable) row.getBackground()).getColor());
        row.performClick();
        Intent open = shadowOf(messages).getNextStartedActivity();
        assertEquals(MessageDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("گزارش باگ", open.getStringExtra("title"));
        // Opening a row passes its subject as the "title" extra and its id through
        // AppState.messageGroupId.
        assertEquals(41, AppState.messageGroupId);
    }

    @Test
    public void conversationShowsItsMessagesAndSendsAReply() {
        StandInState.Group g = group("سلام", "پاسخ پشتیبانی");
        AppState.messageGroupId = g.id;
        MessageDetailsActivity details = Robolectric.buildActivity(MessageDetailsActivity.class,
                new Intent().putExtra("title", g.subject)).setup().get();
        await(() -> details.adapter != null && details.adapter.getItemCount() == 2);
        assertEquals("گزارش باگ", details.titleView.getText().toString());
        details.sendButton.performClick();
        // An empty reply sets an error on the input and sends nothing.
        assertEquals("لطفا جواب خود را بنویسید", details.answerEditText.getError().toString());
        details.answerEditText.setText("ممنون");
        details.sendButton.performClick();
        // The button stays disabled while the reply is sent. Once the list reaches 3, the input is
        // cleared and the button is enabled again.
        assertFalse(details.sendButton.isEnabled());
        await(() -> details.adapter.getItemCount() == 3);
        assertEquals("ممنون", details.adapter.details.get(2).getMessage_description());
        assertEquals("", details.answerEditText.getText().toString());
        assertTrue(details.sendButton.isEnabled());
        // The reply is also stored in the server's group, making 3 messages.
        assertEquals(3, g.messages.size());
    }

    @Test
    public void newMessageNeedsTextAndCreatesAGroup() {
        SendMessageActivity send = Robolectric.buildActivity(SendMessageActivity.class).setup().get();
        // Spinner position 3 is the payment subject checked at the end.
        send.subjectSpinner.setSelection(3);
        // With no text, sending creates no group.
        send.sendButton.performClick();
        assertTrue(server.state().groups.isEmpty());
        send.messageInput.setText("پرداخت انجام نشد");
        // The counter shows the characters left: 700 minus the 16 typed is 684.
        assertEquals(String.valueOf(700 - 16), send.counterText.getText().toString());
        send.sendButton.performClick();
        // A successful send finishes the activity and shows a toast.
        await(send::isFinishing);
        assertEquals("پیام ارسال شد ", ShadowToast.getTextOfLatestToast());
        assertEquals("مشکلات پرداخت", server.state().groups.get(0).subject);
        assertEquals("پرداخت انجام نشد", server.state().groups.get(0).messages.get(0).text);
    }
}
