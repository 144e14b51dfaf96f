package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;

import com.example.baghstore.R;

import d9.k_2;
import d9.o_2;

import java.io.File;

import w8.a_2;
import x8.g_2;

public final class AppUtilsKt {
    static {
        String manufacturer = Build.MANUFACTURER;
        // Emulator detection; its outcome is not stored
        detection: {
            if (g_2.a(manufacturer, "Google") && g_2.a(Build.BRAND, "google")) {
                String fingerprint = Build.FINGERPRINT;
                g_2.e(fingerprint, "FINGERPRINT");
                if (k_2.t0(false, fingerprint, "google/sdk_gphone_") && fingerprint.endsWith(":user/release-keys")) {
                    String product = Build.PRODUCT;
                    g_2.e(product, "PRODUCT");
                    if (k_2.t0(false, product, "sdk_gphone_")) {
                        String model = Build.MODEL;
                        g_2.e(model, "MODEL");
                        if (k_2.t0(false, model, "sdk_gphone_")) {
                            break detection;
                        }
                    }
                }
                // Reached when the sdk_gphone_ pattern above did not fully match.
                if (k_2.t0(false, fingerprint, "google/sdk_gphone64_")
                        && (fingerprint.endsWith(":userdebug/dev-keys") || fingerprint.endsWith(":user/release-keys"))) {
                    String product = Build.PRODUCT;
                    g_2.e(product, "PRODUCT");
                    if (k_2.t0(false, product, "sdk_gphone64_")) {
                        String model = Build.MODEL;
                        g_2.e(model, "MODEL");
                        if (k_2.t0(false, model, "sdk_gphone64_")) {
                            break detection;
                        }
                    }
                }
            }
            // Runs for every device that did not break out above, whether Google-branded or not.
            String fingerprint = Build.FINGERPRINT;
            g_2.e(fingerprint, "FINGERPRINT");
            if (!k_2.t0(false, fingerprint, "generic") && !k_2.t0(false, fingerprint, "unknown")) {
                String model = Build.MODEL;
                g_2.e(model, "MODEL");
                // A QC_Reference_Phone board passes this test only when the Xiaomi check on the
                // manufacturer holds.
                if (!o_2.v0(model, "google_sdk") && !o_2.v0(model, "Emulator") && !o_2.v0(model, "Android SDK built for x86")
                        && (!g_2.a("QC_Reference_Phone", Build.BOARD) || k_2.o0("Xiaomi", manufacturer))) {
                    g_2.e(manufacturer, "MANUFACTURER");
                    if (!o_2.v0(manufacturer, "Genymotion")) {
                        String host = Build.HOST;
                        g_2.e(host, "HOST");
                        if (!k_2.t0(false, host, "Build")) {
                            String brand = Build.BRAND;
                            g_2.e(brand, "BRAND");
                            if (k_2.t0(false, brand, "generic")) {
                                String device = Build.DEVICE;
                                g_2.e(device, "DEVICE");
                                if (k_2.t0(false, device, "generic")) {
                                    break detection;
                                }
                            }
                            if (!g_2.a(Build.PRODUCT, "google_sdk")) {
                                g_2.a(System.getProperty("ro.kernel.qemu"), "1");
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds <external files>/.cache/<name>.db from the book id.
     */
    public static final String getBookCachePath(Context $this$getBookCachePath, String bookId) {
        g_2.f($this$getBookCachePath, "<this>");
        g_2.f(bookId, "bookId");
        // getExternalFilesDir can return null when shared storage is unavailable.
        File file = $this$getBookCachePath.getExternalFilesDir(".cache");
        g_2.c(file);
        String cacheDir = file.getAbsolutePath();

        // For bookId "123" the digits are reversed to 321 and doubled, giving 642.db.
        String fileName;
        try {
            // Doubling is not overflow-checked: a reversed value of 1500000000 gives -1294967296.
            fileName = String.valueOf(Integer.parseInt((new StringBuilder(bookId).reverse()).toString()) * 2);
        } catch (Exception e) {
            fileName = String.valueOf(bookId.hashCode());
        }

        return cacheDir + "/" + fileName + ".db";
    }

    /**
     * Bits in defaults replace arguments: 1 drops the title, 4 and 8 drop the button texts, 16 and
     * 32 pick no-op actions, 64 makes the dialog cancelable. Bit 2 is never tested, so message is
     * always used.
     */
    public static void showAlertDialog(Context context, String title, String message, String positiveButtonText, String negativeButtonText, a_2 positiveClick, int defaults) {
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
        NoOpNegativeAction negativeClick = null;
        if ((defaults & 32) != 0) {
            negativeClick = NoOpNegativeAction.INSTANCE;
        }
        // Cancelable only when bit 64 is set; otherwise back presses and outside taps leave the
        // dialog open.
        boolean cancelable = (defaults & 64) != 0;
        g_2.f(context, "<this>");
        g_2.f(message, "message");
        g_2.f(negativeClick, "negativeButtonClick");
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.AlertDialogCustom).create();
        if (title != null) {
            dialog.setTitle(title);
        }
        dialog.setMessage(message);
        // A button is added only when its text is non-null.
        if (positiveButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveButtonText, new PositiveClickListener(positiveClick));
        }
        if (negativeButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeButtonText, new NegativeClickListener(negativeClick));
        }
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public static final void openUrl(Context context, String url) {
        g_2.f(context, "<this>");
        g_2.f(url, "url");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // Throws ActivityNotFoundException if no app handles the URI; Uri.parse does not validate
        // the string.
        context.startActivity(intent);
    }
}
