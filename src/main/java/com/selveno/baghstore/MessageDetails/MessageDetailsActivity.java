/*
 * Shows one message thread and lets the user send a reply to it. onCreate reads the title from the
 * intent and makes this activity the view of a MessagePresenter. It then loads the thread for the
 * group id held in AppState, using the AppState token. onMessagesLoaded builds the list on the
 * first result and appends only new trailing items after that. onAnswerSent clears the reply box
 * and reloads, and it and showError are where the send button is enabled again.
 */
package com.selveno.baghstore.MessageDetails;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MessageDetailsAdapter;
import app.adapters.NavigationClickListener;
import app.ui.clicks.ClickHandler2;
import app.ui.AppState;
import app.messages.MessageListener;
import app.messages.MessagePresenter;

import com.example.baghstore.R;
import com.selveno.baghstore.Models.MessageInfoModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

public class MessageDetailsActivity extends AppCompatActivity implements MessageListener {

    public static final int DEFAULT_VALUE = 0;
    public RecyclerView messageRecycler;
    public TextView titleView;
    public FloatingActionButton sendButton;
    public EditText answerEditText;
    /**
     * Filled from the "title" extra. It stays null when the extra is missing, and the layout's own
     * text is then kept.
     */
    public String title;
    public String messageId;
    public MessagePresenter presenter;
    public ImageView backButton;
    /**
     * Null until the first load, and onMessagesLoaded uses that to choose between creating the
     * list and appending to it.
     */
    public MessageDetailsAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_details);
        ProgressBar progressBar = findViewById(R.id.progressBar);
        backButton = findViewById(R.id.img_back);
        titleView = findViewById(R.id.textView_title);
        messageRecycler = findViewById(R.id.recycler_message_details);
        sendButton = findViewById(R.id.btn_send_answer);
        answerEditText = findViewById(R.id.edt_answer);
        presenter = new MessagePresenter();
        presenter.view = this;
        // Only the title comes from the intent; the thread id does not.
        if (getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            title = extras.getString("title");
        }
        if (title != null) {
            titleView.setText(title);
        }

        sendButton.setOnClickListener(new ClickHandler2(8, this));
        backButton.setOnClickListener(new NavigationClickListener(8, this));

        // Which thread loads depends on AppState.messageGroupId, so that value must be set before
        // this activity starts.
        presenter.fetchMessages(AppState.messageGroupId, AppState.token);
    }

    @Override
    public final void onMessagesLoaded(List<MessageInfoModel> messageInfoModelList) {
        // The first result creates the adapter. Each later result is expected to be the shown list
        // plus trailing items, which are appended: e.g. 4 shown and 6 items insert positions 4 and 5.
        if (adapter == null) {
            // The first result fills the adapter with the whole list and attaches a vertical
            // layout and the default animator.
            adapter = new MessageDetailsAdapter(messageInfoModelList);
            messageRecycler.setAdapter(adapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(MessageDetailsActivity.this, RecyclerView.VERTICAL, false);
            messageRecycler.setLayoutManager(layoutManager);
            messageRecycler.setItemAnimator(new DefaultItemAnimator());
        } else {
            // A list shorter than the shown one makes subList throw. The exception is caught and
            // the shown list stays as it was.
            try {
                // only the messages past the shown ones are appended to the existing list
                int shown = adapter.details.size();
                adapter.details.addAll(messageInfoModelList.subList(shown, messageInfoModelList.size()));
                // Only the inserted range is reported, so existing rows keep their state and the
                // animator animates just the new ones. With no new items the count is 0 and
                // nothing changes.
                adapter.notifyItemRangeInserted(shown, messageInfoModelList.size() - shown);
                // Scrolls to the last position of the fetched list so the newest message is in
                // view.
                messageRecycler.scrollToPosition(messageInfoModelList.size() - 1);

            } catch (Exception e) {
                e.getLocalizedMessage();
            }
        }
    }

    @Override
    public final void onAnswerSent(String message) {
        // The reload fetches the whole thread again, and onMessagesLoaded appends only what lies
        // past the shown items.
        answerEditText.setText("");
        presenter.fetchMessages(AppState.messageGroupId, AppState.token);
        // Enabled on success here and on error in showError, so a failed send can be tried again.
        sendButton.setEnabled(true);
    }

    @Override
    public final void showError(String message) {
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show();
        sendButton.setEnabled(true);
    }

    @Override
    public final void onBackPressed() {
        // Same result contract as the messages list: RESULT_OK with hasBackPressed set to true.
        Intent intent = new Intent();
        intent.putExtra("hasBackPressed", true);
        setResult(RESULT_OK, intent);
        finish();
    }


}
