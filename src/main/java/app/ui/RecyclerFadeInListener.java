package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerFadeInListener implements ViewTreeObserver.OnPreDrawListener {
    public final RecyclerView recyclerView;

    public RecyclerFadeInListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final boolean onPreDraw() {
        // Unregisters first so the fade runs on one frame only; returning true lets that frame
        // draw.
        recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
        int childCount = recyclerView.getChildCount();
        
        // Animate all currently visible children with a subtle stagger effect
        for (int i = 0; i < childCount; i++) {
            View child = recyclerView.getChildAt(i);
            
            // Start fully transparent so the fade-in is visible
            child.setAlpha(0f);
            
            // Animate with a delay based on the child's index
            child.animate()
                 .alpha(1f)
                 .setDuration(600)
                 .setStartDelay(i * 50L)
                 .start();
        }
        return true;
    }
}
