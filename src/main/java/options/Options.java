/*
 * A set of option values keyed by Option, compared and hashed through its map, that can feed
 * itself into a MessageDigest as a cache key. get returns the stored value whenever the option is
 * present, even a stored null, and the option's default otherwise.
 */
package options;

import java.security.MessageDigest;

import util.ValueMap;

public final class Options implements Key {
    public final ValueMap values =
            new ValueMap<>();

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{"
                + "values=" + values
                + '}';
    }


    public <T> T get(Option<T> option) {
        return values.containsKey(option)
                ? (T) values.getOrDefault(option, null) : option.value;
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // Each stored option's updater receives that option's cached key bytes and its stored
        // value; options made with Option.of add nothing.
        for (int i = 0; i < values.size(); i++) {
            Option option = (Option) values.keyAt(i);
            Object value = values.valueAt(i);
            Option.CacheKeyUpdater updater = option.updater;
            // Key bytes are encoded once with Key.CHARSET and reused on later digests.
            if (option.keyBytes == null) {
                option.keyBytes = option.key.getBytes(Key.CHARSET);
            }
            updater.update(option.keyBytes, value, messageDigest);
        }
    }
}
