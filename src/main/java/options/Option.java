/*
 * A named, typed setting with a default value and a hook that mixes the setting into a
 * MessageDigest. Equality and hashing use only the key, so two options with the same key but
 * different defaults or updaters count as the same entry in Options. keyBytes caches the key's
 * encoded bytes and is filled lazily by Options.updateDigest.
 */
package options;

import android.text.TextUtils;

import java.security.MessageDigest;

public final class Option<T> {
    /**
     * Default updater: options built with of contribute nothing to a digest.
     */
    public static final CacheKeyUpdater<Object> NO_OP = new CacheKeyUpdater<Object>() {
        @Override
        public void update(byte[] keyBytes, Object value,
                           MessageDigest messageDigest) {
            // Do nothing.
        }
    };

    public static Option of(Object defaultValue, String key) {
        return new Option<>(key, defaultValue, NO_OP);
    }

    public final String key;
    public final T value;
    public final CacheKeyUpdater<T> updater;

    /**
     * Volatile so a value filled by one thread is visible to others; concurrent fills encode the
     * same key to equal bytes.
     */
    public volatile byte[] keyBytes;

    public Option(
            String key, T value, CacheKeyUpdater<T> updater) {
        // A null or empty key is rejected because equality and hashing depend on it.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.value = value;
        this.updater = updater;
    }

    @Override
    public String toString() {
        return "Option{" +
                "key='" + key + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    public interface CacheKeyUpdater<T> {
        void update(byte[] keyBytes, T value,
                    MessageDigest messageDigest);
    }
}
