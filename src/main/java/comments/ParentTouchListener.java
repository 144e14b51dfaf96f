/*
 * Stops the touched view's parent from intercepting the gesture, so the view itself receives the
 * rest of it. It returns false so the view's own touch handling still runs.
 */
package comments;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ParentTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        Intrinsics.checkNotNullParameter(v, "v");

        v.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }
}
