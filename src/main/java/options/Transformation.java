/*
 * Contract for producing a new resource from a given one for the requested output width and
 * height; as a Key it can also contribute to a cache key.
 */
package options;

import engine.Resource;

public interface Transformation<T> extends Key {

    Resource transform(com.bumptech.glide.h_2 context, Resource resource, int outWidth, int outHeight);
}
