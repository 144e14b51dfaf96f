/*
 * Clears the preferred decode color space of a BitmapFactory.Options to null.
 */
package bitmap.decode;

import android.graphics.BitmapFactory;

public final class PreferredColorSpaceHelper {
    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }
}
