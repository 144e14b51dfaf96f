package app.request;

import android.content.Context;

import com.bumptech.glide.k_2;

/**
 * Empty {@link RequestHandler} implementation that does nothing.
 */
public abstract class DefaultRequestHandler implements RequestHandler {

    /**
     * Ignores all three arguments, so subclasses that need preparation must override it.
     */
    @Override
    public void prepare(Context context, com.bumptech.glide.c_2 request, k_2 preferences) {
        // Do nothing.
    }
}
