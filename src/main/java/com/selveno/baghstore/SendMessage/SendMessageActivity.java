/*
 * Runs a screen where the user writes a message and picks its subject from a spinner. onCreate
 * finds the views, then creates the presenter and makes this activity its view. After that it
 * attaches the click handlers, the text watcher and the spinner listener, each of which receives
 * the activity itself. The presenter reports back through setProgressVisibility, showSnackbar and
 * showMessageAndClose.
 */
package com.selveno.baghstore.SendMessage;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.example.baghstore.R;
import com.google.android.material.snackbar.Snackbar;

import androidx.appcompat.app.AppCompatActivity;

import app.sendmessage.SendMessagePresenter;
import app.sendmessage.SendMessageSpinnerListener;
import app.sendmessage.SendMessageTextWatcher;
import app.sendmessage.SendMessageView;

import app.ui.clicks.ClickHandler2;
import app.ui.clicks.ClickHandler;

public class SendMessageActivity extends AppCompatActivity implements SendMessageView {

    public SendMessagePresenter presenter;
    public Spinner subjectSpinner;
    public EditText messageInput;
    public Button sendButton;
    public ProgressBar progressBar;
    public TextView counterText;
    public ImageView backButton;
    public String selectedSubject;

    /**
     * Neither selectedSubject nor selectedTag is assigned within this class, so both stay null
     * until other code writes them.
     */
    public String selectedTag;
    public final static int INITIAL_STATE = 0;

    /**
     * Spinner positions follow this array's order, because the adapter below is built straight
     * from it.
     */
    public final String[] subjects =
            {
                    "انتقادات و پیشنهادات",
                    "گزارش باگ",
                    "پشتیبانی فنی",
                    "مشکلات پرداخت",
                    "پیشنهاد رمان و کتاب",
                    "سایر",
            };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_message);
        progressBar = findViewById(R.id.progressBar);
        backButton = findViewById(R.id.img_back);

        messageInput = findViewById(R.id.edt_message_text);
        sendButton = findViewById(R.id.btn_send_new_message);


        subjectSpinner = findViewById(R.id.sp_subject);
        counterText = findViewById(R.id.textView_counter_character);


        presenter = new SendMessagePresenter();
        // The presenter has no view until this line, so this link is made before any listener that
        // could call into the presenter is attached.
        presenter.view = this;

        // listener
        sendButton.setOnClickListener(new ClickHandler(10, this));
        backButton.setOnClickListener(new ClickHandler2(10, this));
        messageInput.addTextChangedListener(new SendMessageTextWatcher(this));

        // Each spinner row is inflated from the custom spinner_item layout instead of a platform
        // default layout.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item, subjects);
        subjectSpinner.setPopupBackgroundResource(R.color.colorPrimaryDark);
        subjectSpinner.setAdapter(adapter);
        subjectSpinner.setOnItemSelectedListener(new SendMessageSpinnerListener(this));

    }

    @Override
    public void setProgressVisibility(int visibility) {
        progressBar.setVisibility(visibility);
    }

    @Override
    public void showSnackbar(String message) {
        // The snackbar is anchored to android.R.id.content, which is the root of this activity's
        // own content.
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showMessageAndClose(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        // The toast is shown by the system, so it stays visible after finish() closes the screen.
        finish();
    }


}
