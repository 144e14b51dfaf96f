/*
 * Fades in a RecyclerView's children once, on the next pre-draw pass. Each child is made
 * transparent, then animates to opaque over 600 ms, and each later child starts 50 ms after the
 * one before it.
 */
package com.selveno.baghstore.Home;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

public final class FadeInPreDraw implements ViewTreeObserver.OnPreDrawListener {
    private final RecyclerView recyclerView;
    public FadeInPreDraw(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public boolean onPreDraw() {
        // The listener removes itself first, so the fade runs only once for each time it is added.
        recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View v = recyclerView.getChildAt(i);
            v.setAlpha(0.0f);
            v.animate().alpha(1.0f)
                    .setDuration(600L)
                    .setStartDelay(i * 50)
                    .start();
        }
        // Returning true lets the frame that triggered the callback go ahead and draw.
        return true;
    }
}
