/*
 * Identity transformation: transform returns the given resource unchanged whatever size is asked
 * for. It adds nothing to the disk cache key, so cache identity is not altered. The one
 * wildcard-typed INSTANCE can be shared across resource types.
 */
package bitmap.decode;

import com.bumptech.glide.h_2;

import java.security.MessageDigest;

import app.thread.Resource;

import options.Transformation;

public final class UnitTransformation<T> implements Transformation<T> {
    public static final UnitTransformation<?> INSTANCE = new UnitTransformation<>();

    @Override
    public Resource<T> transform(h_2 context, Resource<T> resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }
}
