/*
 * Updates the activity's character counter as the message is typed, showing how many of 700
 * characters remain.
 */
package app.sendmessage;

import android.text.Editable;
import android.text.TextWatcher;

import com.selveno.baghstore.SendMessage.SendMessageActivity;

public final class SendMessageTextWatcher implements TextWatcher {
    public final SendMessageActivity activity;

    public SendMessageTextWatcher(SendMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        SendMessageActivity activity = this.activity;

        try {
            // A counter text that is not an integer makes parseInt throw; the catch absorbs it so
            // typing carries on.
            int parseInt = Integer.parseInt(activity.counterText.getText().toString());

            boolean nonNegative = parseInt >= 0;

            // The counter is rewritten only while its current text parses to zero or more; for
            // example, 650 typed characters show 50.
            if (nonNegative) {
                activity.counterText.setText(String.valueOf(700 - (activity.messageInput.getText().length())));
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

}
