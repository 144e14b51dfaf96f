/*
 * Shows a book as a PDF that is stored encrypted on disk and decrypted only in memory. onCreate
 * reads the code, password and book id from the intent extras and applies dark or light styling.
 * It also builds a presenter that reports back through showSnackbar and showToast. When a password
 * is present, it starts a TaskRunnable thread with the book's cached file. loadEncryptedPdf takes
 * the activity and such a file. It builds a key from the native strings and a hash of the book id,
 * decrypts the hex text in the file, and loads the bytes into pdfView on the UI thread. onPause
 * sends the current page to the server.
 */
package com.selveno.baghstore.PdfViewer;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.example.baghstore.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.source.ByteArraySource;

import app.adapters.NavigationClickListener;
import app.ui.clicks.ClickHandler2;
import app.network.ApiClient;
import listeners.ScrollChangeListener;
import pdf.PageSaveCallback;
import pdf.PdfPresenter;
import pdf.PdfViewContract;
import app.basket.presenter.TaskRunnable;
import app.ui.AppState;
import app.ui.AppUtilsKt;
import app.ui.BaseApplication;

import kotlin.text.StringsKt;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.NoSuchElementException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class PdfViewerActivity extends AppCompatActivity implements PdfViewContract {

    /**
     * Passed as the Toast duration, where 0 is Toast.LENGTH_SHORT.
     */
    public static final int DEFAULT_FLAG = 0;
    /**
     * loadEncryptedPdf throws if this is empty and needs its last character to be a decimal digit;
     * with extras but no BOOK_ID it becomes "0".
     */
    public String bookId = "";
    public ConstraintLayout pdfMainLayout;
    public PDFView pdfView;
    public ImageView saveIcon;
    public TextView pageCountText;
    public EditText pageNumberInput;
    public TextView codeText;
    public TextView searchPageText;
    public ConstraintLayout topLayout;
    public ConstraintLayout bottomLayout;
    public TextView tipText;
    public String code = "";
    /**
     * Filled once in onCreate from the book_password extra; a non-empty value is what starts the
     * decryption thread.
     */
    public final StringBuilder passwordBuffer = new StringBuilder("");
    /**
     * Created in onCreate; saveCurrentPage throws UninitializedPropertyAccessException if it runs
     * before that.
     */
    public PdfPresenter presenter;

    static {
        // Runs once when the class loads, so the seven native methods below can be called from any
        // instance.
        System.loadLibrary("baghstore");
    }

    /**
     * Its result is the first key part in loadEncryptedPdf, rotated by the book id's last digit.
     */
    private final native String locationType();

    /**
     * Its result is the second key part, rotated one step further than the first.
     */
    private final native String themeType();

    private final native String ct();

    private final native String dm();

    /**
     * Its result names the MessageDigest that turns the joined key source into the raw key bytes.
     */
    private final native String swqsa();

    private final native String m();

    /**
     * Its result names the Cipher transformation, which must accept an IvParameterSpec.
     */
    private final native String qqqpwod();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Without FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, the status bar colour set below has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // Fullscreen hides the status bar, so a status bar colour is set only in the light branch.
        if (AppState.darkMode) {
            // requestWindowFeature must run before setContentView or the framework throws.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.white_fa));
        }
        setContentView(R.layout.activity__open);
        tipText = findViewById(R.id.text_view_tip);
        pdfMainLayout = findViewById(R.id.layout_pdf_main);
        pdfView = findViewById(R.id.pdfView);
        saveIcon = findViewById(R.id.img_save_page);
        pageCountText = findViewById(R.id.txt_count_page);
        pageNumberInput = findViewById(R.id.edt_page_number);
        codeText = findViewById(R.id.textView_code_pdf);
        searchPageText = findViewById(R.id.textView_search_page);
        topLayout = findViewById(R.id.layout_pdf_top);
        bottomLayout = findViewById(R.id.layout_pdf_bottom);
        presenter = new PdfPresenter();
        presenter.view = this;

        // FLAG_SECURE blocks screenshots and blanks the window in the recent-apps preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        Bundle bundle = getIntent().getExtras();
        // Without extras, code and passwordBuffer stay empty, so no decryption thread starts
        // below.
        if (bundle != null) {
            code = bundle.getString("code", "");
            passwordBuffer.append(bundle.getString("book_password", ""));
            bookId = bundle.getString("BOOK_ID", "0");
        }
        Unit unit = Unit.INSTANCE;
        TextView textView = codeText;
        // checkNotNull throws NullPointerException if the layout lacks this view, before any text
        // is set.
        Intrinsics.checkNotNull(textView);
        textView.setText(code);
        // The dark theme only recolours views; the light theme keeps the layout's own colours.
        if (AppState.darkMode) {
            View view = pdfMainLayout;
            Intrinsics.checkNotNull(view);
            view.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
            View view2 = topLayout;
            Intrinsics.checkNotNull(view2);
            view2.setBackgroundTintList(ContextCompat.getColorStateList(getApplicationContext(), R.color.black_19));
            View view3 = bottomLayout;
            Intrinsics.checkNotNull(view3);
            view3.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.black_19));
            TextView textView2 = codeText;
            Intrinsics.checkNotNull(textView2);
            textView2.setTextColor(ContextCompat.getColor(this, R.color.white_fa));
            TextView editText = pageNumberInput;
            Intrinsics.checkNotNull(editText);
            editText.setTextColor(ContextCompat.getColor(this, R.color.white_fa));
            TextView textView3 = pageCountText;
            Intrinsics.checkNotNull(textView3);
            textView3.setTextColor(ContextCompat.getColor(this, R.color.white_fa));
            TextView textView4 = searchPageText;
            Intrinsics.checkNotNull(textView4);
            textView4.setTextColor(ContextCompat.getColor(this, R.color.white_fa));
        }
        // The cached file for this book id, which is handed to the background task.
        File file = new File(AppUtilsKt.getBookCachePath(this, this.bookId));
        // With an empty password, nothing in this class loads a document into pdfView.
        if (!Intrinsics.areEqual(this.passwordBuffer.toString(), "")) {
            Thread saveThread = new Thread(new TaskRunnable(this, 3, file));
            saveThread.start();
        }
        View view5 = saveIcon;
        Intrinsics.checkNotNull(view5);
        view5.setOnClickListener(new ClickHandler2(9, this));
        View view6 = pageNumberInput;
        Intrinsics.checkNotNull(view6);
        view6.setOnClickListener(new NavigationClickListener(9, this));
    }

    @Override
    public final void onPause() {
        // The page is sent on every pause, before the shared AppState.appPaused flag is set.
        super.onPause();
        saveCurrentPage();
        AppState.appPaused = true;
    }

    /**
     * Sends pdfView's current page with the session token; the request is asynchronous, and
     * PageSaveCallback gets the presenter and the page string.
     */
    public final void saveCurrentPage() {
        PdfPresenter pdfPresenter = presenter;
        if (pdfPresenter == null) {
            // throwUninitializedPropertyAccessException always throws; the throw null after it
            // only ends the branch.
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        String authorization = AppState.token;
        String bookId = this.bookId;
        PDFView pDFView = pdfView;
        if (pDFView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pdfView");
            throw null;
        }
        String currentPage = String.valueOf(pDFView.getCurrentPage());
        ApiClient.getInstance().updateReadingPage(authorization, bookId, currentPage).enqueue(new PageSaveCallback(pdfPresenter, currentPage));
    }

    // Rotates the string left by index characters (index taken modulo its length).
    public static String rotate(int index, String value) {
        // Example: rotate(2, "abcde") gives "cde" + "ab" = "cdeab", and rotate(7, "abcde") gives
        // the same; an empty value throws ArithmeticException from % by zero.
        int hexIndex = index % value.length();
        String substring = value.substring(hexIndex);
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
        String substring2 = value.substring(0, hexIndex);
        Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        return substring.concat(substring2);
    }

    // Converts a hex string into the bytes it encodes.
    public static byte[] hexToBytes(String hex) {
        // Example: "0aff" has length 4 and gives two bytes, 0x0a and 0xff; an odd length makes
        // charAt(index + 1) throw on the last pair.
        int length = hex.length();
        byte[] bytes = new byte[length / 2];
        for (int index = 0; index < length; index += 2) {
            int byteIndex = index / 2;
            // The first character is the high nibble: for "ff", 15 << 4 = 240, plus 15 gives 255,
            // stored as byte -1; a non-hex character yields digit -1.
            int high = Character.digit(hex.charAt(index), 16) << 4;
            bytes[byteIndex] = (byte) (high + Character.digit(hex.charAt(index + 1), 16));
        }
        return bytes;
    }

    @Override
    public final void showSnackbar(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        Toast.makeText(this, message, DEFAULT_FLAG).show();
    }

    @Override
    public final void showToast(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        Toast.makeText(this, message, DEFAULT_FLAG).show();
    }

    /**
     * Static and given the activity explicitly; any failure, checked or not, leaves through
     * sneakyThrow unchanged.
     */
    public static void loadEncryptedPdf(PdfViewerActivity pdfViewerActivity, File file) {
        try {
            Intrinsics.checkNotNullParameter(pdfViewerActivity, "this$0");
            Intrinsics.checkNotNullParameter(file, "$file");
            String bookId = pdfViewerActivity.bookId;
            String locationPart = pdfViewerActivity.locationType();
            String themePart = pdfViewerActivity.themeType();
            String saltPart = pdfViewerActivity.ct();
            MessageDigest idDigest = MessageDigest.getInstance(pdfViewerActivity.dm());
            byte[] idBytes = bookId.getBytes(Charsets.UTF_8);
            byte[] idHashBytes = idDigest.digest(idBytes);
            // Signum 1 reads the digest as positive; toString(16) drops leading zeros, so a digest
            // starting 0x0f yields one character short.
            String idHashHex = new BigInteger(1, idHashBytes).toString(16);
            // padStart puts the dropped zeros back up to 32 characters and leaves a longer string
            // as it is.
            String idHash = StringsKt.padStart(idHashHex, 32, '0');
            // Checked first because charAt on the last index of an empty id would fail with an
            // index error.
            if (bookId.length() == 0) {
                throw new NoSuchElementException("Char sequence is empty.");
            }
            // The last digit of the book id selects how far each key part is rotated.
            int shift = Integer.parseInt(String.valueOf(bookId.charAt(StringsKt.getLastIndex(bookId))));
            // Each part rotates one step further: with last digit 7 the four parts rotate by 7, 8,
            // 9 and 10, each modulo its own length, then join in this order.
            String keySource = rotate(shift, locationPart) + rotate(shift + 1, themePart) + rotate(shift + 2, saltPart) + rotate(shift + 3, idHash);
            StringBuilder fileContent = new StringBuilder();
            try {
                FileInputStream stream = new FileInputStream(file);
                InputStreamReader streamReader = new InputStreamReader(stream);
                BufferedReader reader = new BufferedReader(streamReader);
                while (true) {
                    // readLine strips line breaks, so hex split over several lines joins into one
                    // unbroken string.
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    fileContent.append(line);
                }
                reader.close();
                stream.close();
            } catch (IOException readError) {
                // A read failure goes to this method's catch, which rethrows it, instead of
                // decrypting what was read.
                throw readError;
            }
            // With fewer than 32 characters, substring(0, 32) throws.
            String content = fileContent.toString();
            Charset charset = Charsets.UTF_8;
            byte[] contentBytes = content.getBytes(charset);
            PDFView view = pdfViewerActivity.pdfView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pdfView");
                throw null;
            }
            // Encoding to UTF-8 and decoding back leaves hex characters unchanged.
            String encrypted = new String(contentBytes, charset);
            Cipher cipher = Cipher.getInstance(pdfViewerActivity.qqqpwod());
            MessageDigest keyDigest = MessageDigest.getInstance(pdfViewerActivity.swqsa());
            byte[] keySourceBytes = keySource.getBytes(StandardCharsets.UTF_8);
            // The digest of the joined key source becomes the raw key, so the key length equals
            // the digest length.
            byte[] keyBytes = keyDigest.digest(keySourceBytes);
            String keyAlgorithm = pdfViewerActivity.m();
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, keyAlgorithm);
            // The first 32 hex characters hold the IV, the rest is the ciphertext.
            String ivHex = encrypted.substring(0, 32);
            // 32 hex characters become 16 IV bytes.
            byte[] iv = hexToBytes(ivHex);
            cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(iv));
            String cipherHex = encrypted.substring(32);
            // doFinal throws if the key or the data do not fit the transformation, for example on
            // bad padding.
            byte[] pdfBytes = cipher.doFinal(hexToBytes(cipherHex));
            // The decrypted bytes reach the viewer from memory, with no file written in this
            // method.
            PDFView.Configurator configurator = view.fromSource(new ByteArraySource(pdfBytes));
            configurator.enableSwipe(true);
            configurator.pageFling(true);
            configurator.enableAntialiasing(true);
            configurator.autoSpacing(true);
            String lastPage = BaseApplication.lastTitle;
            Intrinsics.checkNotNullExpressionValue(lastPage, "last_page");
            // lastTitle (the saved page) must parse as an int or this throws before the document opens.
            configurator.defaultPage(Integer.parseInt(lastPage));
            configurator.nightMode(AppState.darkMode);
            configurator.onPageChange(new ScrollChangeListener(6, pdfViewerActivity));
            // reverse() reverses passwordBuffer in place, so the reversed extra is passed and the
            // buffer stays reversed afterwards.
            configurator.password(pdfViewerActivity.passwordBuffer.reverse().toString());
            // Loaded on the UI thread because views may only be touched there.
            pdfViewerActivity.runOnUiThread(configurator::load);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates as it is; the
        // RuntimeException return type lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
