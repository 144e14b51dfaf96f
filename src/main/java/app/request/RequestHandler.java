/*
 * Deprecated callback that receives a context, a request and preferences before use.
 */
package app.request;

import android.content.Context;

import com.bumptech.glide.k_2;

@Deprecated
public interface RequestHandler {
    public void prepare(Context context, com.bumptech.glide.c_2 request, k_2 preferences);
}
