/*
 * Shows one text from the fragment's arguments in a padded TextView built in code.
 */
package app.bookstore.network;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * One tab of the book page: shows its text (the description or the summary).
 */
public final class TabFragment extends Fragment {
    /**
     * The no-argument constructor lets the system recreate the fragment, and the text then comes
     * back from the saved arguments.
     */
    public TabFragment() {
    }

    public TabFragment(String text) {
        Bundle args = new Bundle();
        args.putString("text", text);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView textView = new TextView(inflater.getContext());
        // 12dp in pixels, e.g. 36 px at density 3.0.
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        // With no arguments the tab shows empty text.
        textView.setText(getArguments() == null ? "" : getArguments().getString("text", ""));
        return textView;
    }
}
