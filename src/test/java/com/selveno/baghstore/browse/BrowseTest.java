/*
 * Walks the browse screens: home, book lists, search, writers, writer details, physical products
 * and the website page. Each test reaches a screen the way the app does and checks what it shows
 * and which activity it starts, against the server state that signedIn prepares. home() is the
 * shared entry: it builds MainActivity, finds its HomeFragment and waits until the physical and
 * new book lists are filled. next and drained read the activities started from a screen through
 * Robolectric's shadow. Tests set sectionType, sectionTitle and writerId on the static AppState
 * before opening a screen, and read sectionType after a click, because the screens take those
 * values from there.
 */
package com.selveno.baghstore.browse;

import static com.selveno.baghstore.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.example.baghstore.R;
import com.selveno.baghstore.AllWriter.WritersActivity;
import com.selveno.baghstore.BookInfo.BookInfoActivity;
import com.selveno.baghstore.BookList.BooksActivity;
import com.selveno.baghstore.Models.BookMainModel;
import com.selveno.baghstore.EditUser.EditActivity;
import com.selveno.baghstore.Home.HomeFragment;
import com.selveno.baghstore.Main.MainActivity;
import com.selveno.baghstore.Message.MessageActivity;
import com.selveno.baghstore.Models.WriterModel;
import com.selveno.baghstore.Search.SearchActivity;
import com.selveno.baghstore.WriterDetails.WriterDetailsActivity;
import com.selveno.baghstore.bannerInfo.WebsiteActivity;
import com.selveno.baghstore.physicalProduct.PhysicalProductActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;


import app.ui.AppState;
import com.selveno.baghstore.TestSupport;
import standin.StandInServer;
import standin.StandInState;
import org.junit.Rule;
import org.junit.rules.TestRule;

/** The browse screens, each reached as a user reaches it, against the server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    @Rule
    public final TestRule calls = TestSupport.finishCalls();

    static final String PHONE = "09121112233";
    StandInServer server;
    StandInState.User user;

    @Before
    public void signedIn() {
        // The returned server user is kept so tests can change its name, liked writers or read
        // notices directly.
        user = TestSupport.signIn(PHONE);
        server = TestSupport.server;
        // A non-empty name by default; homeFillsEverySectionAndAsksForAValidName clears it to get
        // the name prompt.
        user.name = "reader_1";
        // Makes this user the server's current user.
        server.state().current = user;
    }

    static int count(RecyclerView list) {
        // A missing adapter counts as zero, so awaits can poll before a screen has loaded.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static void clickRow(RecyclerView list, int position) {
        // A holder exists only once the row is laid out and bound, so this waits for it instead of
        // failing on null.
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    HomeFragment home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().orElseThrow(AssertionError::new);
        // Both lists must be filled before home counts as loaded; the tests then read the other
        // sections without waiting.
        await(() -> count(home.physicalBooksList) > 0 && count(home.newBooksList) > 0);
        return home;
    }

    static Intent next(Activity a) {
        // getNextStartedActivity removes the intent it returns, so repeated calls step through the
        // started activities and end with null.
        return shadowOf(a).getNextStartedActivity();
    }

    /** The classes of every activity started so far (an implicit intent counts as its action). */
    static java.util.List<String> drained(Activity a) {
        java.util.List<String> started = new java.util.ArrayList<>();
        for (Intent i = next(a); i != null; i = next(a))
            started.add(i.getComponent() == null ? i.getAction() : i.getComponent().getClassName());
        return started;
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup runs create, start and resume, so the returned activity is resumed and its
        // requests have been sent.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void homeFillsEverySectionAndAsksForAValidName() {
        // With an empty name, home starts EditActivity and also shows a dialog whose positive
        // button starts it once more.
        user.name = "";
        HomeFragment home = home();
        // The counts follow the server seed: 3 banners, 4 categories, 3 writers, 2 news pages with
        // one indicator tab each, 2 physical books and 1 stationery item.
        assertEquals(3, home.bannerUrls.size());
        assertEquals(4, count(home.categoryList));
        assertEquals(3, count(home.writersList));
        assertEquals(2, home.newsPager.getAdapter().getItemCount());
        assertEquals(2, home.indicatorLayout.getTabCount());
        assertEquals(2, count(home.physicalBooksList));
        assertEquals(1, count(home.stationeryList));
        assertEquals("پیشنهاد ویژه", home.customCategoryTitle.getText().toString());
        assertEquals("2", home.notificationCount.getText().toString());
        // drained empties the started queue, so the next check sees only what the dialog's button
        // starts.
        assertTrue(drained(home.requireActivity()).contains(EditActivity.class.getName()));
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> shadowOf(home.requireActivity()).peekNextStartedActivity() != null);
        assertEquals(EditActivity.class.getName(), next(home.requireActivity()).getComponent().getClassName());
    }

    @Test
    public void homeWithoutNewsAndWithOneBanner() throws InterruptedException {
        server.state().seed.news.clear();
        // Clearing from index 1 to the end leaves only the first banner.
        server.state().seed.banners.subList(1, server.state().seed.banners.size()).clear();
        HomeFragment home = home();
        // The news timer runs on its own thread, so real time must pass; idle then runs whatever
        // it posted to the main looper.
        Thread.sleep(700); // past the first turn of a news timer
        shadowOf(Looper.getMainLooper()).idle();
        drained(home.requireActivity());
        // With one banner, tapping banner2 must start nothing.
        home.banner2.performClick();
        assertNull(next(home.requireActivity()));
    }

    static long newsTimers() {
        // java.util.Timer names its threads "Timer-" plus a number by default, so this counts live
        // timers of any origin in the process.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    @Test
    public void homeMadeAgainRunsOneNewsTimer() {
        HomeFragment home = home();
        long timers = newsTimers();
        androidx.fragment.app.FragmentManager fragments = home.getParentFragmentManager();
        // Detaching and reattaching rebuilds the fragment's views. The await holds only when lists
        // and news are back and the timer count equals the earlier one, so no extra timer is left
        // running.
        fragments.beginTransaction().detach(home).commitNow();
        fragments.beginTransaction().attach(home).commitNow();
        await(() -> count(home.newBooksList) > 0 && home.newsPager.getAdapter() != null && newsTimers() == timers);
    }

    @Test
    @Config(instrumentedPackages = "com.selveno.baghstore.Home") // a sandbox of its own, as a fresh process: no news yet
    public void aFailedHomeLoadOffersRetryWhichLoadsAgain() {
        server.state().seed.banners = null; // the server fails main_data
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        java.util.ArrayList<View> retry = new java.util.ArrayList<>();
        await(() -> {
            // The retry control is found by its text because the test has no reference to it;
            // matches are appended to retry.
            main.getWindow().getDecorView().findViewsWithText(retry, "تلاش مجدد", View.FIND_VIEWS_WITH_TEXT);
            return !retry.isEmpty();
        });
        // Restores the seed so the retried load succeeds.
        server.reset();
        retry.get(0).performClick();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().orElseThrow(AssertionError::new);
        await(() -> count(home.newBooksList) > 0);
    }

    @Test
    public void homeOpensEachScreenAndRefreshesTheBadgeAfterMessages() {
        HomeFragment home = home();
        Activity main = home.requireActivity();
        clickRow(home.newBooksList, 0);
        assertNotNull(next(main).getStringExtra("BOOK_ID"));
        clickRow(home.categoryList, 0);
        assertEquals(BooksActivity.class.getName(), next(main).getComponent().getClassName());
        // Category row 0 sets AppState.sectionType to "1", and the see-all-free button sets it to
        // "free".
        assertEquals("1", AppState.sectionType);
        home.seeAllFreeButton.performClick();
        assertEquals(BooksActivity.class.getName(), next(main).getComponent().getClassName());
        assertEquals("free", AppState.sectionType);
        home.seeAllPhysicalButton.performClick();
        assertEquals(PhysicalProductActivity.class.getName(), next(main).getComponent().getClassName());
        home.seeAllWritersButton.performClick();
        assertEquals(WritersActivity.class.getName(), next(main).getComponent().getClassName());
        clickRow(home.writersList, 0);
        assertEquals(WriterDetailsActivity.class.getName(), next(main).getComponent().getClassName());
        home.searchContainer.performClick();
        assertEquals("main", next(main).getStringExtra("searchable_category"));
        home.banner1.performClick();
        // A banner opens its link as intent data, while a physical row passes its link as the
        // "url" extra.
        assertEquals("https://shop.example/offer/1", next(main).getDataString());
        clickRow(home.physicalBooksList, 0);
        assertEquals("https://shop.example/product/1", next(main).getStringExtra("url"));

        home.messageIcon.performClick();
        Intent messages = next(main);
        assertEquals(MessageActivity.class.getName(), messages.getComponent().getClassName());
        // With both notices read on the server, a RESULT_OK from MessageActivity makes home
        // refresh and hide the badge.
        user.noticesRead = 2;
        shadowOf(main).receiveResult(messages, Activity.RESULT_OK, null);
        await(() -> home.notificationCount.getVisibility() == View.INVISIBLE);
    }

    static void scrollToTheEnd(BooksActivity books, int size) {
        await(() -> {
            // Scrolling to the bottom of the container's child asks for the next page. This
            // repeats on every poll until size books are loaded and shown.
            books.scrollContainer.scrollTo(0, books.scrollContainer.getChildAt(0).getHeight());
            return books.loadedBooks.size() == size && count(books.bookRecyclerView) == size;
        });
    }

    @Test
    public void booksPageOnScrollSortByPriceAndOpenABook() {
        for (int id = 7; id <= 11; id++) { // 11 books: three pages of 4
            StandInState.Book book = new StandInState.Book();
            book.id = id;
            book.name = "کتاب " + id;
            // Prices rise as 1000 times the id, and the added and updated dates rise with the id.
            book.price = 1000L * id;
            book.added = book.updated = "2024-01-" + (10 + id);
            server.state().seed.books.add(book);
        }
        HomeFragment home = home();
        home.seeAllNewestButton.performClick();
        BooksActivity books = open(BooksActivity.class, next(home.requireActivity()));
        assertEquals("جدیدترین ها", books.pageNameText.getText().toString());
        // The first page holds 4 books; scrolling then loads the other two pages, 4 and 3.
        await(() -> count(books.bookRecyclerView) == 4);
        scrollToTheEnd(books, 11);
        books.filterImage.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(menu.getMenu().getItem(2).isVisible());
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.item_asc_sort_price));
        // Sorting reloads from the first page, so the list drops back to 4 before it is scrolled
        // again.
        await(() -> count(books.bookRecyclerView) == 4 && books.loadedBooks.size() == 4);
        scrollToTheEnd(books, 11);
        java.util.List<Long> prices = new java.util.ArrayList<>();
        java.util.Set<String> ids = new java.util.HashSet<>();
        for (Object book : books.loadedBooks) {
            // getDiscount carries the price the list is sorted by. The loop checks that the 11
            // prices ascend and the 11 ids are distinct, so no page was repeated or skipped.
            prices.add(Long.parseLong(((BookMainModel) book).getDiscount()));
            ids.add(((BookMainModel) book).getBookId());
        }
        java.util.List<Long> sorted = new java.util.ArrayList<>(prices);
        java.util.Collections.sort(sorted);
        assertEquals(sorted, prices);
        assertEquals(11, ids.size());
        clickRow(books.bookRecyclerView, 0);
        Intent info = next(books);
        assertEquals(BookInfoActivity.class.getName(), info.getComponent().getClassName());
        // The first row after sorting by ascending price must be book 4 or 5.
        assertTrue(info.getStringExtra("BOOK_ID").matches("[45]"));
    }

    @Test
    public void searchFindsBooksOrWritersAfterAPauseAndLikesAWriter() {
        SearchActivity search = open(SearchActivity.class,
                new Intent().putExtra("searchable_category", "main"));
        search.searchInput.setText("کوروش");
        // Results arrive only after typing pauses, so the count is awaited; the one match opens
        // book 3.
        await(() -> count(search.resultsRecycler) == 1);
        clickRow(search.resultsRecycler, 0);
        assertEquals("3", next(search).getStringExtra("BOOK_ID"));
        search.searchInput.setText("هیچ");
        // A term with no match shows notFoundText.
        await(() -> search.notFoundText.getVisibility() == View.VISIBLE);

        SearchActivity writers = open(SearchActivity.class,
                new Intent().putExtra("searchable_category", "writer"));
        writers.searchInput.setText("رضایی");
        await(() -> count(writers.resultsRecycler) == 1);
        RecyclerView list = writers.resultsRecycler;
        clickRow(list, 0);
        assertEquals(WriterDetailsActivity.class.getName(), next(writers).getComponent().getClassName());
        // The like icon on a writer row sends a like that the server records as writer 2 for this
        // user.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_liked).performClick();
        await(() -> user.likedWriters.contains(2));
    }

    @Test
    public void writersListOpensDetailsAndReloadsAfterALikeChanged() {
        WritersActivity writers = open(WritersActivity.class, new Intent());
        await(() -> count(writers.recyclerAllWriter) == 3);
        writers.layoutSearchWriters.performClick();
        assertEquals("writer", next(writers).getStringExtra("searchable_category"));
        clickRow(writers.recyclerAllWriter, 0);
        Intent details = next(writers);
        assertEquals(WriterDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The like is added on the server before the result with change_liked=true arrives, so the
        // reloaded first writer must read userLike "1".
        user.likedWriters.add(1);
        shadowOf(writers).receiveResult(details, Activity.RESULT_OK, new Intent().putExtra("change_liked", true));
        await(() -> count(writers.recyclerAllWriter) == 3 && writers.progressBar.getVisibility() != View.VISIBLE);
        assertEquals("1", ((WriterModel) writers.writers.get(0)).getUserLike());
    }

    @Test
    public void writerDetailsShowsTheWriterAndTogglesTheLike() {
        // The details screen takes the writer id from AppState, and the name from the
        // "author_name" extra.
        AppState.writerId = 1;
        WriterDetailsActivity details = open(WriterDetailsActivity.class, new Intent().putExtra("author_name", "مریم احمدی"));
        await(() -> details.writerModel != null && details.recommendedGroup.getVisibility() == View.VISIBLE);
        assertEquals("مریم احمدی", details.nameText.getText().toString());
        assertEquals("12", details.likeCountText.getText().toString());
        details.likeIcon.performClick();
        // The count goes from 12 to 13 at once on the click, before the server's record is
        // awaited.
        assertEquals("13", details.likeCountText.getText().toString());
        await(() -> user.likedWriters.contains(1));
        details.onBackPressed();
        // Back sets a result with change_liked=true, which the writers list uses to reload.
        assertTrue(shadowOf(details).getResultIntent().getBooleanExtra("change_liked", false));
    }

    @Test
    public void physicalProductsOpenTheirPage() {
        // The products screen takes its section and title from AppState; "stationery" yields one
        // item.
        AppState.sectionType = "stationery";
        AppState.sectionTitle = "محصولات خاص";
        PhysicalProductActivity products = open(PhysicalProductActivity.class, new Intent());
        await(() -> count(products.bookRecyclerView) == 1);
        clickRow(products.bookRecyclerView, 0);
        Intent page = next(products);
        assertEquals("https://shop.example/product/3", page.getStringExtra("url"));
        WebsiteActivity website = open(WebsiteActivity.class, page);
        // webViewProvider is lazy; its value is the WebView, which must have loaded the URL from
        // the "url" extra.
        assertEquals("https://shop.example/product/3", shadowOf((android.webkit.WebView) website.webViewProvider.getValue()).getLastLoadedUrl());
    }
}
