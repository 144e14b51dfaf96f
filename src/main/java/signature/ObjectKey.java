/*
 * Key wrapping one object: equality and hash follow the object, and the digest is the object's
 * toString text encoded with CHARSET.
 */
package signature;

import util.PriceFormatter;

import java.security.MessageDigest;

import options.Key;

public final class ObjectKey implements Key {
    public final Object object;

    public ObjectKey(Object object) {
        PriceFormatter.requireNonNull(object);
        this.object = object;
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // The digest depends only on toString, so two unequal objects with the same text produce
        // the same digest bytes.
        messageDigest.update(object.toString().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{" +
                "object=" + object +
                '}';
    }
}
