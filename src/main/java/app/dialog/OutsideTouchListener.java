/*
 * Touch listener that passes touches landing outside the dialog's content area to
 * Dialog.onTouchEvent, reshaped so the dialog treats them as outside touches. The content view's
 * frame is shifted by the stored decor offsets before the hit test.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int left;
    public final int top;
    public final int touchSlop;

    public OutsideTouchListener(Dialog dialog, Rect decorViewBounds) {
        this.dialog = dialog;
        left = decorViewBounds.left;
        top = decorViewBounds.top;
        ViewConfiguration vc = ViewConfiguration.get(dialog.getContext());
        touchSlop = vc.getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        View container = view.findViewById(android.R.id.content);
        int containerLeft = container.getLeft() + left;
        int containerRight = containerLeft + container.getWidth();
        int containerTop = container.getTop() + top;
        int containerBottom = containerTop + container.getHeight();
        RectF containerRect = new RectF(containerLeft, containerTop, containerRight, containerBottom);
        // Touches inside the content are not consumed, so the views beneath handle them normally.
        if (containerRect.contains(event.getX(), event.getY())) {
            return false;
        }
        // A copy is changed so the original event stays as delivered; on API 28 and later only a
        // lift becomes ACTION_OUTSIDE.
        MotionEvent eventClone = MotionEvent.obtain(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            eventClone.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        // Below API 28 the copy becomes a down event one pixel beyond the window slop; with a slop
        // of 16 it lands at (-17, -17), outside the window by more than the slop.
        if (Build.VERSION.SDK_INT < 28) {
            eventClone.setAction(MotionEvent.ACTION_DOWN);
            eventClone.setLocation(-touchSlop - 1, -touchSlop - 1);
        }
        view.performClick();
        return dialog.onTouchEvent(eventClone);
    }

}
