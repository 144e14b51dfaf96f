/*
 * Holds Context helpers for the UI: a cache-file path per book, an alert dialog in the
 * AlertDialogCustom style and a URL opener. A static initializer also runs once when the class
 * loads; it reads Build fields through a chain of checks, each break detection leaves the block
 * early, and nothing it computes is kept. showAlertDialog applies its defaults bit mask to the
 * arguments first and then builds the dialog. It wires in PositiveClickListener and
 * NegativeClickListener, each of which runs its action and then dismisses.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;

import com.example.baghstore.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.File;

public final class AppUtilsKt {
    static {
        String manufacturer = Build.MANUFACTURER;
        // Emulator detection; its outcome is not stored
        detection: {
            if (Intrinsics.areEqual(manufacturer, "Google") && Intrinsics.areEqual(Build.BRAND, "google")) {
                String fingerprint = Build.FINGERPRINT;
                // checkNotNullExpressionValue throws NullPointerException when the Build value is
                // null; thrown here, it fails class initialization, so the first use of this class
                // fails with ExceptionInInitializerError.
                Intrinsics.checkNotNullExpressionValue(fingerprint, "FINGERPRINT");
                // These startsWith calls pass false, so prefixes match case-sensitively; the next
                // branch accepts the 64-bit prefixes with either build-type suffix.
                if (StringsKt.startsWith(fingerprint, "google/sdk_gphone_", false) && fingerprint.endsWith(":user/release-keys")) {
                    String product = Build.PRODUCT;
                    Intrinsics.checkNotNullExpressionValue(product, "PRODUCT");
                    if (StringsKt.startsWith(product, "sdk_gphone_", false)) {
                        String model = Build.MODEL;
                        Intrinsics.checkNotNullExpressionValue(model, "MODEL");
                        if (StringsKt.startsWith(model, "sdk_gphone_", false)) {
                            break detection;
                        }
                    }
                }
                if (StringsKt.startsWith(fingerprint, "google/sdk_gphone64_", false)
                        && (fingerprint.endsWith(":userdebug/dev-keys") || fingerprint.endsWith(":user/release-keys"))) {
                    String product = Build.PRODUCT;
                    Intrinsics.checkNotNullExpressionValue(product, "PRODUCT");
                    if (StringsKt.startsWith(product, "sdk_gphone64_", false)) {
                        String model = Build.MODEL;
                        Intrinsics.checkNotNullExpressionValue(model, "MODEL");
                        if (StringsKt.startsWith(model, "sdk_gphone64_", false)) {
                            break detection;
                        }
                    }
                }
            }
            String fingerprint = Build.FINGERPRINT;
            Intrinsics.checkNotNullExpressionValue(fingerprint, "FINGERPRINT");
            if (!StringsKt.startsWith(fingerprint, "generic", false) && !StringsKt.startsWith(fingerprint, "unknown", false)) {
                String model = Build.MODEL;
                Intrinsics.checkNotNullExpressionValue(model, "MODEL");
                if (!StringsKt.contains(model, "google_sdk", false) && !StringsKt.contains(model, "Emulator", false) && !StringsKt.contains(model, "Android SDK built for x86", false)
                        && (!Intrinsics.areEqual("QC_Reference_Phone", Build.BOARD) || StringsKt.equals("Xiaomi", manufacturer, true))) {
                    Intrinsics.checkNotNullExpressionValue(manufacturer, "MANUFACTURER");
                    if (!StringsKt.contains(manufacturer, "Genymotion", false)) {
                        String host = Build.HOST;
                        Intrinsics.checkNotNullExpressionValue(host, "HOST");
                        if (!StringsKt.startsWith(host, "Build", false)) {
                            String brand = Build.BRAND;
                            Intrinsics.checkNotNullExpressionValue(brand, "BRAND");
                            // Brand and device must both start with generic to leave the block
                            // here; a generic brand alone falls through to the product check.
                            if (StringsKt.startsWith(brand, "generic", false)) {
                                String device = Build.DEVICE;
                                Intrinsics.checkNotNullExpressionValue(device, "DEVICE");
                                if (StringsKt.startsWith(device, "generic", false)) {
                                    break detection;
                                }
                            }
                            if (!Intrinsics.areEqual(Build.PRODUCT, "google_sdk")) {
                                Intrinsics.areEqual(System.getProperty("ro.kernel.qemu"), "1");
                            }
                        }
                    }
                }
            }
        }
    }

    public static final String getBookCachePath(Context $this$getBookCachePath, String bookId) {
        Intrinsics.checkNotNullParameter($this$getBookCachePath, "<this>");
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        // getExternalFilesDir returns null when shared storage is unavailable; checkNotNull then
        // throws NullPointerException before any path is built.
        File file = $this$getBookCachePath.getExternalFilesDir(".cache");
        Intrinsics.checkNotNull(file);
        String cacheDir = file.getAbsolutePath();

        String fileName;
        try {
            // The id's digits are reversed and doubled: "123" becomes "321", then 642, giving
            // 642.db. Doubling wraps on int overflow, so "0000000002" reverses to 2000000000 and
            // yields -294967296.
            fileName = String.valueOf(Integer.parseInt((new StringBuilder(bookId).reverse()).toString()) * 2);
        } catch (Exception e) {
            // Any parse failure falls back to the string hash: letters, a trailing sign after
            // reversal, or a value beyond int range all land here, and "abc" gives 96354.db.
            fileName = String.valueOf(bookId.hashCode());
        }

        return cacheDir + "/" + fileName + ".db";
    }

    /**
     * Bits in defaults replace arguments: 1 drops the title, 4 and 8 drop the button texts, 16 picks
     * a no-op positive action, 64 makes the dialog cancelable. The negative action is always the
     * no-op, with or without bit 32. Bit 2 is never tested, so message is always used.
     */
    public static void showAlertDialog(Context context, String title, String message, String positiveButtonText, String negativeButtonText, Function0 positiveClick, int defaults) {
        // Example: defaults 17 sets bits 1 and 16, so the dialog has no title and the positive
        // button, if its text is kept, runs DefaultNoOpAction.
        if ((defaults & 1) != 0) {
            title = null;
        }
        if ((defaults & 4) != 0) {
            positiveButtonText = null;
        }
        if ((defaults & 8) != 0) {
            negativeButtonText = null;
        }
        if ((defaults & 16) != 0) {
            positiveClick = DefaultNoOpAction.INSTANCE;
        }
        NoOpNegativeAction negativeClick = NoOpNegativeAction.INSTANCE;
        if ((defaults & 32) != 0) {
            negativeClick = NoOpNegativeAction.INSTANCE;
        }
        boolean cancelable = (defaults & 64) != 0;
        // These checks run after the mask is applied, so a null message throws
        // NullPointerException before any dialog is created. Null button texts only leave out
        // their buttons.
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(negativeClick, "negativeButtonClick");
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.AlertDialogCustom).create();
        if (title != null) {
            dialog.setTitle(title);
        }
        dialog.setMessage(message);
        if (positiveButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveButtonText, new PositiveClickListener(positiveClick));
        }
        if (negativeButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeButtonText, new NegativeClickListener(negativeClick));
        }
        // With cancelable false, which holds unless bit 64 is set, the back key and outside
        // touches do not cancel the dialog.
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public static final void openUrl(Context context, String url) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(url, "url");
        // startActivity throws ActivityNotFoundException when no installed app handles ACTION_VIEW
        // for the parsed URI, and this method does not catch it.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }
}
