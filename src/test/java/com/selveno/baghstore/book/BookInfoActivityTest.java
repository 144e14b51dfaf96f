/*
 * Opens the book page for books seeded on the test server, and checks what it shows and where its
 * buttons lead. It covers the writer list, toggling the basket, posting comments and reading an
 * owned book. Each test signs in with its own phone number through TestSupport, so baskets,
 * comments and libraries start fresh. open returns once the book has loaded, and firstRow lays out
 * a list so its rows exist and can be clicked.
 */
package com.selveno.baghstore.book;

import static com.selveno.baghstore.TestSupport.await;
import static com.selveno.baghstore.TestSupport.own;
import static com.selveno.baghstore.TestSupport.server;
import static com.selveno.baghstore.TestSupport.signIn;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.selveno.baghstore.BookInfo.BookInfoActivity;
import com.selveno.baghstore.EditUser.EditActivity;
import com.selveno.baghstore.PdfViewer.PdfViewerActivity;
import com.selveno.baghstore.WriterDetails.WriterDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import app.ui.AppUtilsKt;
import app.ui.BaseApplication;
import standin.StandInState;
import org.junit.Rule;
import org.junit.rules.TestRule;
import com.selveno.baghstore.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class BookInfoActivityTest {
    @Rule
    public final TestRule calls = TestSupport.finishCalls();

    private static BookInfoActivity open(String bookId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookInfoActivity.class).putExtra("BOOK_ID", bookId);
        BookInfoActivity a = Robolectric.buildActivity(BookInfoActivity.class, intent).setup().get();
        // Returns only once the title is filled and the basket button is visible, so tests see
        // loaded data.
        await(() -> a.bookNameText.length() > 0 && a.addBasketButton.getVisibility() == View.VISIBLE);
        return a;
    }

    private static View firstRow(RecyclerView list) {
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // A RecyclerView creates no child views until it is measured and laid out. The exact 1000
        // by 1000 size gives it room for its first row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        return list.getChildAt(0);
    }

    @Test
    public void bookPageShowsTheBookAndOpensAWriter() {
        signIn("09120000001");
        BookInfoActivity a = open("1");
        // Book 1 is priced 45,000 with 10% off, so the page shows 40,500 alongside 45,000.
        assertEquals("باغ انار", a.bookNameText.getText().toString());
        assertEquals("40,500 تومان ", a.priceText.getText().toString());
        assertEquals("45,000 تومان ", a.discountedPriceText.getText().toString());
        assertEquals("10%", a.discountInPosterText.getText().toString());
        assertEquals(" مشاهده نمونه کتاب ", a.showBookButton.getText().toString());
        assertEquals(2, a.tabLayout.getTabCount());
        await(() -> a.recommendedRecycler.getAdapter() != null && a.recommendedRecycler.getAdapter().getItemCount() == 2);
        // Clicking the first writer's name opens that writer's details screen.
        firstRow(a.writerRecycler).findViewById(com.example.baghstore.R.id.txt_writer_name).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(WriterDetailsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void basketButtonAddsAndRemovesAndReloads() {
        StandInState.User user = signIn("09120000002");
        BookInfoActivity a = open("2");
        assertEquals("افزودن به سبد خرید", a.addBasketButton.getText().toString());
        a.addBasketButton.performClick();
        // Each click waits for the new label and for the button to be enabled again, so the server
        // has applied the change before the basket is checked.
        await(() -> a.addBasketButton.getText().toString().equals("حذف از سبد خرید") && a.addBasketButton.isEnabled());
        assertTrue(user.basket.contains(2));
        a.addBasketButton.performClick();
        await(() -> a.addBasketButton.getText().toString().equals("افزودن به سبد خرید") && a.addBasketButton.isEnabled());
        assertTrue(user.basket.isEmpty());
    }

    @Test
    public void commentIsSentAndAnInvalidNameLeadsToEditActivity() {
        StandInState.User user = signIn("09120000003");
        user.name = "reader_3";
        BookInfoActivity a = open("3");
        // Posts a four-star comment; the field clears once posting is done.
        a.commentEdit.setText("کتاب خوبی بود");
        a.rateBar.setRating(4);
        a.postCommentButton.performClick();
        await(() -> a.commentEdit.length() == 0);
        assertEquals(1, server.state().commentsOf(3).size());
        assertEquals(4f, server.state().commentsOf(3).get(0).rate, 0f);

        // With the name cleared on the server, reloading the book changes the comment button's
        // text. Tapping it opens a dialog whose neutral button leads to EditActivity.
        user.name = "";
        a.loadBookData();
        await(() -> a.postCommentButton.getText().toString().equals("غیر قابل دسترسی!"));
        a.postCommentButton.performClick();
        a.dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(EditActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void readDownloadsTheUpdateRecordsTheVersionAndOpensTheReader() throws Exception {
        StandInState.User user = signIn("09120000004");
        // Book 1 is owned at version 1 with page 6 saved, and the cache holds three stale bytes,
        // so the page offers an update instead of reading.
        StandInState.Owned owned = own(user, 1, "1");
        owned.page = "6";
        File cache = new File(AppUtilsKt.getBookCachePath(RuntimeEnvironment.getApplication(), "1"));
        Files.write(cache.toPath(), new byte[]{1, 2, 3});
        BookInfoActivity a = open("1");
        assertEquals("بروزرسانی کتاب", a.showBookButton.getText().toString());
        // Reading downloads the new file over the cache, then opens PdfViewerActivity with the
        // user's code and the book password. It also sets the last title to the saved page.
        a.showBookButton.performClick();
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent viewer = shadowOf(a).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(user.code, viewer.getStringExtra("code"));
        assertEquals("standin-1", viewer.getStringExtra("book_password"));
        assertEquals("6", BaseApplication.lastTitle);
        assertArrayEquals(server.state().bookFile(server.state().book("1")), Files.readAllBytes(cache.toPath()));
        // The owned version rises to 2 only after the viewer opens, hence the wait.
        await(() -> "2".equals(owned.version));

        // A body that fails after 2 KB must remove the partial cache file and open nothing.
        a.onFileDownloaded(TestSupport.brokenDownload());
        assertFalse(cache.exists());
        assertNull(shadowOf(a).peekNextStartedActivity());
    }
}
