/*
 * Resets the outColorSpace result field of a BitmapFactory.Options to null.
 */
package bitmap.decode;

import android.graphics.BitmapFactory;

public final class OutColorSpaceHelper {
    public static void clearOutColorSpace(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }
}
