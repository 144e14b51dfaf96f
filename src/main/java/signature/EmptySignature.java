/*
 * A key with no content: one shared instance whose updateDigest adds no bytes.
 */
package signature;

import java.security.MessageDigest;

import options.Key;

public final class EmptySignature implements Key {
    public static final EmptySignature INSTANCE = new EmptySignature();

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // Do nothing.
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
