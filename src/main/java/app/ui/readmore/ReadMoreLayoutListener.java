package app.ui.readmore;

import android.view.ViewTreeObserver;

import com.borjabravo.readmoretextview.ReadMoreTextView;

/**
 * One-shot layout listener that works out where the visible text of a {@link ReadMoreTextView} ends
 * once its layout is available.
 */
public final class ReadMoreLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ReadMoreTextView textView;

    public ReadMoreLayoutListener(final ReadMoreTextView textView) {
        this.textView = textView;
    }

    @Override
    public final void onGlobalLayout() {
        final ViewTreeObserver obs = textView.getViewTreeObserver();

        // Unregistered before any work so later layout passes never rerun this, even if it fails.
        obs.removeOnGlobalLayoutListener(this);

        int ignored = ReadMoreTextView.q;

        // getLayout() can be null before layout; the exception is logged and a() still runs.
        try {

            if(textView.p == 0) {
                textView.o = textView.getLayout().getLineEnd(0);
            }

            else {

                // getLineEnd takes a zero-based line index, hence p - 1; the line-count check
                // keeps it in range.
                if(textView.p > 0 && textView.getLineCount() >= textView.p) {
                    final int lineEndPosition = textView.getLayout().getLineEnd(textView.p - 1);

                    textView.o = lineEndPosition;

                } else {
                    // Not enough lines to trim
                    textView.o = -1;
                }
            }
        }
        catch (final Exception e) {e.printStackTrace();}

        textView.a();
    }
}
