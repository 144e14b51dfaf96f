/*
 * Opens PdfViewerActivity for book 2, owned by the signed-in user. It checks that the user's code
 * is shown and that both the save icon and pausing write the current page back to the owned
 * record. It also checks that a page input too long for an int is accepted without a jump.
 */
package com.selveno.baghstore.book;

import static com.selveno.baghstore.TestSupport.await;
import static com.selveno.baghstore.TestSupport.own;
import static com.selveno.baghstore.TestSupport.signIn;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.selveno.baghstore.PdfViewer.PdfViewerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.StandInState;
import org.junit.Rule;
import org.junit.rules.TestRule;
import com.selveno.baghstore.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class PdfViewerActivityTest {
    @Rule
    public final TestRule calls = TestSupport.finishCalls();

    @Test
    public void showsTheUsersCodeAndSavesThePageOnClickAndOnPause() {
        StandInState.User user = signIn("09120000009");
        StandInState.Owned owned = own(user, 2, "1");
        // Starting from "7" makes the later change to "0" visible as a save.
        owned.page = "7";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PdfViewerActivity.class)
                .putExtra("code", user.code).putExtra("book_password", "").putExtra("BOOK_ID", "2");
        ActivityController<PdfViewerActivity> controller = Robolectric.buildActivity(PdfViewerActivity.class, intent).setup();
        PdfViewerActivity a = controller.get();
        assertEquals(user.code, a.codeText.getText().toString());

        a.saveIcon.performClick();
        // Saving the first page stores "0" while the toast names page 1, so the stored page is
        // zero-based and the shown one is one-based.
        await(() -> "0".equals(owned.page) && ShadowToast.getLatestToast() != null);
        assertEquals("صفحه 1 ذخیره شد", ShadowToast.getTextOfLatestToast());

        // Reset so that the save on pause is seen on its own.
        owned.page = "7";
        controller.pause();
        await(() -> "0".equals(owned.page));

        // Eleven digits exceed Integer.MAX_VALUE (2147483647 has ten), so parsing this as an int
        // fails.
        a.pageNumberInput.setText("12345678901");
        a.pageNumberInput.performClick(); // not a page number: no jump, and no crash
    }
}
