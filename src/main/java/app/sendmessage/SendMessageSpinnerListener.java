/*
 * Keeps the activity's selectedSubject in step with the spinner: each selection stores the
 * selected item's text, and losing the selection leaves the last subject in place.
 */
package app.sendmessage;

import android.view.View;
import android.widget.AdapterView;

import com.selveno.baghstore.SendMessage.SendMessageActivity;

public final class SendMessageSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final SendMessageActivity activity;

    public SendMessageSpinnerListener(SendMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The cast requires the adapter to hold strings.
        String itemAtPosition = (String) parent.getSelectedItem();

        activity.selectedSubject = itemAtPosition;
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }

}
