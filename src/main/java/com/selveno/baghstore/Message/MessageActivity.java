/*
 * Shows the user's messages and notices in two vertical lists, filled by a BookLoader presenter.
 * onCreate builds the views and makes this activity the presenter's view. It then shows the unread
 * counts passed in the launching intent and requests both lists with the shared AppState token.
 * The activity implements MessageView, whose showMessages, showNotices, setProgressVisibility and
 * showError methods update the screen. onRestart repeats the request, and a back press hands
 * RESULT_OK with a hasBackPressed flag to the caller.
 */
package com.selveno.baghstore.Message;

import messages.BookLoader;
import messages.MessageView;
import messages.ViewClickListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MessageAdapter;
import app.adapters.NavigationClickListener;
import app.adapters.NoticeAdapter;
import app.messages.MessageListHost;
import app.ui.clicks.ClickHandler2;
import app.ui.AppState;

import com.example.baghstore.R;
import com.selveno.baghstore.Models.MessageModel;
import com.selveno.baghstore.Models.NoticeModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

public class MessageActivity extends AppCompatActivity implements MessageView {

    /**
     * Count meaning "nothing to show". Bundle.getInt returns 0 for a missing key, so an absent or
     * zero count leaves that badge as the layout defines it.
     */
    public static final int DEFAULT_VALUE = 0;
    public FloatingActionButton floatingButton;
    public RecyclerView messageRecycler;
    public RecyclerView noticeRecycler;
    public ConstraintLayout emptyLayout;
    public ConstraintLayout noticeLayout;
    public ConstraintLayout messageLayout;
    public ProgressBar progressBar;
    public ImageView backButton;
    public TextView messageCountText, noticeCountText, messageTab, noticeTab;
    public BookLoader presenter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        initComponents();
        presenter = new BookLoader();
        // Assigned before loadData below, so the fetches started there already have this activity
        // as their view.
        presenter.view = this;

        // Each count is shown only if non-zero. For example, notice=3 and message=0 show "3" on
        // the notice badge and leave the message badge untouched.
        if (getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            int notice = extras.getInt("notice");
            int message = extras.getInt("message");
            if (notice != DEFAULT_VALUE) {
                noticeCountText.setVisibility(View.VISIBLE);
                noticeCountText.setText(String.valueOf(notice));
            }
            if (message != DEFAULT_VALUE) {
                messageCountText.setVisibility(View.VISIBLE);
                messageCountText.setText(String.valueOf(message));
            }
        }
        loadData();
        // The same listener classes are reused with different integer codes (0, 1 and 7), so keep
        // each code paired with its view when editing.
        backButton.setOnClickListener(new ViewClickListener(this, 0));
        floatingButton.setOnClickListener(new ClickHandler2(7, this));
        noticeLayout.setOnClickListener(new NavigationClickListener(7, this));
        messageLayout.setOnClickListener(new ViewClickListener(this, 1));
    }

    private void initComponents() {
        emptyLayout = findViewById(R.id.layout_empty_messages);
        progressBar = findViewById(R.id.progressBar);
        messageCountText = findViewById(R.id.textView_number_message);
        noticeCountText = findViewById(R.id.textView_number_notice);
        messageTab = findViewById(R.id.textView_message);
        noticeTab = findViewById(R.id.textView_notice);
        messageLayout = findViewById(R.id.layout_message);
        noticeLayout = findViewById(R.id.layout_notice);
        backButton = findViewById(R.id.img_back);
        messageRecycler = findViewById(R.id.recycler_message);
        noticeRecycler = findViewById(R.id.recycler_notice);
        floatingButton = findViewById(R.id.floatingButton_message);

    }

    @Override
    public final void showMessages(List<MessageModel> messages) {
        // The empty layout shows only while there are no messages.
        if (messages.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }

        // A new adapter and layout manager replace the old ones on every call, so each result
        // redraws the whole message list instead of updating rows in place.
        MessageAdapter adapter = new MessageAdapter(new MessageListHost(), messages);
        messageRecycler.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(MessageActivity.this, RecyclerView.VERTICAL, false);
        messageRecycler.setLayoutManager(layoutManager);
        // Tells RecyclerView that adapter changes don't resize the view itself, which lets it skip
        // some layout passes.
        messageRecycler.setHasFixedSize(true);
    }


    /**
     * Requests notices first and then messages, both through the one presenter and the token held
     * in AppState. This runs from both onCreate and onRestart.
     */
    public final void loadData() {
        presenter.fetchNotices(AppState.token);
        presenter.fetchMessages(AppState.token);
    }

    @Override
    public final void setProgressVisibility(int isVisible) {
        // Takes a View visibility constant (VISIBLE, INVISIBLE or GONE), not a flag, whatever the
        // parameter name suggests.
        progressBar.setVisibility(isVisible);
    }

    @Override
    public final void showError(String message) {
        // The snackbar anchors to the activity's root content view, so it shows whichever section
        // is visible.
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public final void showNotices(List<NoticeModel> notices) {
        // A null list keeps the current notice list. An empty list installs an adapter with no
        // rows, and unlike messages, notices have no empty-state layout.
        if (notices != null) {
            NoticeAdapter adapter = new NoticeAdapter(notices);
            noticeRecycler.setAdapter(adapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            noticeRecycler.setLayoutManager(layoutManager);
            noticeRecycler.setHasFixedSize(true);
        }
    }

    @Override
    public final void onBackPressed() {
        // The hasBackPressed extra lets the caller tell a back press apart from other results.
        // finish() replaces the default back handling.
        Intent intent = new Intent();
        intent.putExtra("hasBackPressed", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public final void onRestart() {
        // Reloads both lists when the stopped activity comes back to the front, so counts changed
        // on another screen show up.
        super.onRestart();
        loadData();
    }


}
