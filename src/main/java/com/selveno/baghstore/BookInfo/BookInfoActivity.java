/*
 * Shows one book, chosen by the BOOK_ID extra, and serves as the BookView of a BookPresenter:
 * loadBookData sends the requests, and the presenter's results come back through the on...Loaded
 * and on...Result methods, which fill the labels, prices, tabs and the comment, writer and
 * recommended lists. The book's state in conditionBookType, together with its price, decides the
 * text and colour of the read and basket buttons. When PDF info arrives, onPdfInfoLoaded stores
 * the passwords and calls openBook. openBook opens the cached file, or asks the presenter for the
 * content. onFileDownloaded writes that content to the cache path and calls openBook again. The
 * paused flag, kept by onPause and onResume, stops the viewer from starting while the activity is
 * not in front.
 */
package com.selveno.baghstore.BookInfo;

import app.util.PriceFormatter;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.adapters.CommentAdapter;
import app.adapters.HomeBookAdapter;
import app.adapters.ProfileTabsAdapter;
import app.adapters.WriterNameAdapter;
import app.bookstore.network.BookPresenter;
import app.bookstore.network.BookView;
import bookinfo.CommentTextWatcher;
import bookinfo.BookActionClickListener;
import bookinfo.EditUserResultCallback;
import bookinfo.LoadBookRunnable;
import comments.ParentTouchListener;
import bookinfo.PageChangeListener;
import bookinfo.ProfileDialogListener;
import bookinfo.RecommendedBookClickListener;
import app.bookstore.network.RefreshOnSuccessCallback;
import app.bookstore.network.BookStatusTask;
import bookinfo.TabSelectedListener;
import bookinfo.ViewClickListener;
import app.network.ApiClient;
import app.ui.AppState;
import app.ui.AppUtilsKt;
import app.ui.BaseApplication;
import app.ui.clicks.ClickHandler;

import com.bumptech.glide.Glide;
import com.example.baghstore.R;
import com.selveno.baghstore.AllComment.CommentsActivity;
import com.selveno.baghstore.EditUser.EditActivity;
import com.selveno.baghstore.Models.BookInfoModel;
import com.selveno.baghstore.Models.BookModel;
import com.selveno.baghstore.Models.CommentModel;
import com.selveno.baghstore.Models.DetailsWriterModel;
import com.selveno.baghstore.Models.PdfInfoModel;
import com.selveno.baghstore.Models.ProfileModel;
import com.selveno.baghstore.PdfViewer.PdfViewerActivity;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements BookView so the presenter, given this activity in onCreate, can push results here.
 * Implements WriterNameAdapter.WriterListener because onWritersLoaded passes this activity to the
 * writer adapter. Many helper listeners are also built with this activity.
 */
public class BookInfoActivity extends AppCompatActivity implements BookView, WriterNameAdapter.WriterListener {

    public TextView counterCharacterText, tag1, tag2, tag3, discountedPriceText, discountInPosterText;
    public ConstraintLayout discountPosterLayout, layoutSetComment;
    public ProgressBar progressBar;
    public RatingBar ratingBar, rateBar;
    public Button postCommentButton;
    public EditText commentEdit;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public static final int DEFAULT_TAB = 0;
    public Button addBasketButton;
    /**
     * Raw strings from BookInfoModel. onBookInfoLoaded treats a price of "0" as a free book and a
     * discountPercent of "0" as no discount.
     */
    public String price, conditionBookType, discount, discountPercent;
    public TextView priceText, allCommentText, commentCountText, bookNameText;
    public Float rateInfo, rateAverage;
    /**
     * Starts empty and is replaced only when PDF info arrives. It is passed to the viewer under
     * the "code" extra.
     */
    public String rateInfoCount, userPassword = "";
    public Button showBookButton;
    public ImageView bookImageView, backgroundImageView, backImageView;
    public String bookId, bookName, bookImageBackground, bookImage, bookDescription, summary;
    public String bookExtra;
    public RecyclerView writerRecycler, commentRecycler, recommendedRecycler;
    public BookPresenter presenter;
    /**
     * Copied from the book info. When a cached file exists, true makes openBook delete it and
     * fetch the content again. onFileDownloaded clears it after a successful write.
     */
    public boolean update;
    public AlertDialog dialog;
    public View downloadingView;
    public String bookPassword;

    /**
     * Any return from the comments screen, whatever its result code, runs loadBookData again, so
     * every list and count on this screen is requested anew.
     */
    public final ActivityResultLauncher<Intent> commentsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                loadBookData();
            }
    );
    /**
     * EditActivity is launched through this launcher from onProfileLoaded, and its result is
     * handled by EditUserResultCallback.
     */
    public final ActivityResultLauncher<Intent> editUserLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new EditUserResultCallback(0, this)
    );
    /**
     * Set in onPause and cleared in onResume. openBook reads it, so a download that finishes in
     * the background does not start the viewer.
     */
    public boolean paused;
    /**
     * Kept as one final instance so that each reload can unregister it before registering it
     * again, leaving it registered once.
     */
    public final PageChangeListener pageChangeListener = new PageChangeListener(this);

    /**
     * The dialog is built on the first call and kept in the field, so later calls only show the
     * same instance again. Its neutral button hands the choice to ProfileDialogListener.
     */
    public void showUsernameDialog() {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(this, R.style.AlertDialogCustom)
                    .create();
            dialog.setTitle("نام کاربری نا معتبر");
            dialog.setMessage("برای مشاهده تمامی کامنت ها و نظر و پاسخ دادن، لطفا نام کاربری خود را تغییر و ثبت کنید");
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "تغییر پروفایل",
                    new ProfileDialogListener(0, this));
        }
        dialog.show();
    }

    /**
     * All views are looked up and presenter.view is set before loadBookData runs, because the
     * presenter's callbacks write straight into these views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_book);

        discountPosterLayout = findViewById(R.id.layout_discount_poster);
        downloadingView = findViewById(R.id.include_downloading);
        counterCharacterText = findViewById(R.id.textView_counter_character);
        tag1 = findViewById(R.id.textView_tag1);
        tag2 = findViewById(R.id.textView_tag2);
        tag3 = findViewById(R.id.textView_tag3);
        discountedPriceText = findViewById(R.id.txt_discounted_price);
        // discountedPriceText is later given the list price (price), so it is drawn struck through
        // next to priceText, which shows the discount field.
        discountedPriceText.setPaintFlags(discountedPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        discountInPosterText = findViewById(R.id.textview_discount_in_poster);
        layoutSetComment = findViewById(R.id.layout_set_comment);
        progressBar = findViewById(R.id.progress_detail_book);
        ratingBar = findViewById(R.id.rating_bar_book);
        postCommentButton = findViewById(R.id.btn_post_comment);
        rateBar = findViewById(R.id.rate_book);
        commentEdit = findViewById(R.id.editText_comment);
        tabLayout = findViewById(R.id.tab_layout_info);
        viewPager = findViewById(R.id.view_pager_book_info);
        addBasketButton = findViewById(R.id.btn_add_basket);
        bookNameText = findViewById(R.id.textView_book_name);
        priceText = findViewById(R.id.txt_price_book);
        commentCountText = findViewById(R.id.txt_number_of_comment);
        allCommentText = findViewById(R.id.txt_all_comment);
        showBookButton = findViewById(R.id.button_show_book);
        bookImageView = findViewById(R.id.img_book_info);
        backgroundImageView = findViewById(R.id.background_image_book);
        backImageView = findViewById(R.id.image_back);
        writerRecycler = findViewById(R.id.recycler_writer_name);
        commentRecycler = findViewById(R.id.recycler_comment_all);
        recommendedRecycler = findViewById(R.id.recycler_recommended_books);

        // Falls back to "0" both when the intent has no extras and when the BOOK_ID key is absent.
        bookId = (getIntent().getExtras() != null)
                ? getIntent().getExtras().getString("BOOK_ID", "0")
                : "0";

        presenter = new BookPresenter();
        // The view must be assigned before any request is sent, or results would have no screen to
        // reach.
        presenter.view = this;

        commentEdit.setMovementMethod(new ScrollingMovementMethod());
        commentEdit.setOnTouchListener(new ParentTouchListener());

        loadBookData();
        commentEdit.addTextChangedListener(new CommentTextWatcher(this));
        // The same listener class serves the read button and the post button, and the second
        // argument tells the two apart.
        showBookButton.setOnClickListener(new BookActionClickListener(this, 0));
        backImageView.setOnClickListener(new ViewClickListener(this, 0));
        addBasketButton.setOnClickListener(new ClickHandler(4, this));
        postCommentButton.setOnClickListener(new BookActionClickListener(this, 1));
        allCommentText.setOnClickListener(new ViewClickListener(this, 1));

    }

    /**
     * The choice is made from the label text. onBookInfoLoaded sets allCommentText to the label
     * containing the checked word only when getValidUsername() is false, so a user with an invalid
     * username gets the dialog instead of the comments screen.
     */
    public void openComments() {
        if (allCommentText.getText().toString().contains("دسترسی")) {
            showUsernameDialog();
        } else {
            Intent intent = new Intent(BookInfoActivity.this, CommentsActivity.class);
            intent.putExtra("BOOK_ID", bookId);
            commentsLauncher.launch(intent);
        }
    }

    /**
     * Sends four requests: two presenter calls on this thread and two LoadBookRunnable tasks on
     * new threads, with modes 1 and 0. Nothing here waits for one request before starting the
     * next, and each result comes back through its own BookView callback.
     */
    public void loadBookData() {

        presenter.loadBookInfo(bookId, AppState.token);
        new Thread(new LoadBookRunnable(presenter, bookId, 1)).start();
        presenter.fetchBookInfo(AppState.token, bookId);
        new Thread(new LoadBookRunnable(presenter, bookId, 0)).start();
    }

    /**
     * A null model leaves the screen unchanged. The order of the steps matters. priceText is first
     * set from discount, the condition switch may then overwrite it, and the free or purchased
     * check after the switch reads that text back.
     */
    @Override
    public void onBookInfoLoaded(BookInfoModel data) {
        if (data != null) {
            // The rating and comment form is hidden once the user has already rated this book.
            layoutSetComment.setVisibility(data.getUserBookRate() ? View.GONE : View.VISIBLE);
            if (!data.getValidUsername()) {
                allCommentText.setText("غیر قابل دسترسی!");
                postCommentButton.setText("غیر قابل دسترسی!");
            } else {
                allCommentText.setText("مشاهده همه نظرات");
                postCommentButton.setText("ثبت نظر");
            }

            conditionBookType = data.getCondition_book_type();
            update = data.getUpdate();
            bookName = data.getBook_name();
            // The book version is stored globally. onPdfInfoLoaded may overwrite it, and
            // onFileDownloaded passes whichever value is current to BookStatusTask.
            BaseApplication.lastMessage = data.getBookVersion();
            price = data.getBook_price();
            discount = data.getDiscount();
            discountPercent = data.getDiscountPercent();
            bookImage = data.getBook_img();
            bookImageBackground = data.getBookImageBackground();
            bookDescription = data.getBookDescription();
            summary = data.getBook_summery();
            rateInfo = data.getBookRateInfo();
            rateInfoCount = data.getBook_rate_info_count();
            String category = data.getCategoryName();

            // Clears the tabs of an earlier load, so a reload does not append a second pair.
            tabLayout.removeAllTabs();

            // Example: price "50000" with discountPercent "20" shows the poster and the struck
            // price. A discountPercent of "0", or a free book, hides both.
            discountPosterLayout.setVisibility(price.equals("0") || discountPercent.equals("0") ? View.GONE : View.VISIBLE);
            discountedPriceText.setVisibility(price.equals("0") || discountPercent.equals("0") ? View.GONE : View.VISIBLE);

            bookNameText.setText(bookName);
            String discountText = discount;
            if (discountText != null) {
                // Empty text, or text containing "0.00", is shown as "0".
                // Whole numbers get thousands grouping, e.g. "125000" becomes "125,000". Text that
                // parseInt rejects is shown unchanged, e.g. "12.50" or anything above 2147483647.
                if (discountText.length() == 0 || discountText.contains("0.00")) {
                    discountText = "0";
                } else {
                    try {
                        discountText = String.format("%,d", Integer.parseInt(discountText));
                    } catch (Throwable e) {
                        // not a whole number: shown as received
                    }
                }
                priceText.setText(discountText.concat(" تومان "));
            }
            // Same normalising as for discount, applied to the list price shown struck through.
            String priceValueText = price;
            if (priceValueText != null) {
                if (priceValueText.length() == 0 || priceValueText.contains("0.00")) {
                    priceValueText = "0";
                } else {
                    try {
                        priceValueText = String.format("%,d", Integer.parseInt(priceValueText));
                    } catch (Throwable e) {
                        // not a whole number: shown as received
                    }
                }
                discountedPriceText.setText(priceValueText.concat(" تومان "));
            }
            if (discountPercent != null) {
                discountInPosterText.setText(discountPercent + "%");
            }
            // The comment count label shows the rating count field, and the stars show the average
            // from getBookRateInfo.
            commentCountText.setText(rateInfoCount);
            ratingBar.setRating(rateInfo);
            List<TextView> tags = new ArrayList<>();
            tags.add(tag1);
            tags.add(tag2);
            tags.add(tag3);
            PriceFormatter.bindTags(tags, category);

            // Loads with the application context, so Glide ties these loads to the application's
            // lifecycle rather than to this activity.
            Glide.with(getApplicationContext()).load(bookImage).into(bookImageView);
            Glide.with(getApplicationContext()).load(bookImageBackground).into(backgroundImageView);

            // Only these four state strings change the buttons. Any other value leaves their text
            // and colour as they were before this load.
            switch (conditionBookType) {
                case "inbasket":
                    showBookButton.setText(" مشاهده نمونه کتاب ");
                    addBasketButton.setText("حذف از سبد خرید");
                    addBasketButton.setBackgroundColor(ContextCompat.getColor(this, R.color.red));
                    break;
                case "unlock":
                    if (update) showBookButton.setText("بروزرسانی کتاب");
                    else showBookButton.setText("خواندن کتاب");
                    // A paid, unlocked book is shown as bought: the price label is replaced and
                    // the struck price is hidden.
                    if (!price.equals("0")) {
                        priceText.setText("خریداری شده");
                        discountedPriceText.setVisibility(View.GONE);
                    }
                    break;
                case "lock":
                    showBookButton.setText(" مشاهده نمونه کتاب ");
                    addBasketButton.setText("افزودن به سبد خرید");
                    addBasketButton.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
                    break;
                case "unactive":
                    if (!priceText.getText().toString().equals("0")) {
                        if (update) showBookButton.setText("بروزرسانی کتاب");
                        else showBookButton.setText("خواندن کتاب");
                        priceText.setText("خریداری شده");
                        discountedPriceText.setVisibility(View.GONE);
                    }
                    break;
            }

            // Runs after the switch, so a free book always ends with the free label and the read
            // text. Its basket button becomes "add to library" while the state is unactive or
            // lock, and "remove from library" otherwise.
            if (price.equals("0")) {
                priceText.setText("رایگان");
                showBookButton.setText("خواندن کتاب");
                priceText.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
                if (conditionBookType.equals("unactive") || conditionBookType.equals("lock")) {
                    addBasketButton.setText("افزودن به کتابخانه من");
                    addBasketButton.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
                } else {
                    addBasketButton.setText("حذف از کتابخانه من");
                    addBasketButton.setBackgroundColor(ContextCompat.getColor(this, R.color.red));
                }
            } else if (priceText.getText().toString().equals("خریداری شده")) {
                if (conditionBookType.equals("unactive")) {
                    addBasketButton.setText("افزودن به کتابخانه من");
                    addBasketButton.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
                } else {
                    addBasketButton.setText("حذف از کتابخانه من");
                    addBasketButton.setBackgroundColor(ContextCompat.getColor(this, R.color.red));
                }
            }
            // The button is made visible only here, after its text and colour have been decided
            // from the loaded state.
            if (addBasketButton.getVisibility() == View.INVISIBLE)
                addBasketButton.setVisibility(View.VISIBLE);

            // The first tab shows the description and the second the summary, matching
            // adapter.firstTabArg and secondTabArg below.
            tabLayout.addTab(tabLayout.newTab().setText("توضیحات"));
            tabLayout.addTab(tabLayout.newTab().setText("خلاصه"));
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
            ProfileTabsAdapter adapter = new ProfileTabsAdapter(getSupportFragmentManager(), getLifecycle());
            adapter.firstTabArg = bookDescription;
            adapter.secondTabArg = summary;
            viewPager.setAdapter(adapter);
            // Pager item 1 and tab 1 are both the summary page, set together so the pager and the
            // tab strip agree after each load.
            viewPager.setCurrentItem(1);
            TabLayout.Tab target = tabLayout.getTabAt(1);
            tabLayout.selectTab(target, true);
            // A reload replaces the listeners of the last load, as it does the tabs.
            tabLayout.clearOnTabSelectedListeners();
            tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));
            viewPager.unregisterOnPageChangeCallback(pageChangeListener);
            viewPager.registerOnPageChangeCallback(pageChangeListener);
        }
    }

    /**
     * An empty list leaves the "see all" link's visibility as it was, and a list with at least one
     * comment shows it. The vertical layout is reversed, so the first comment is laid out at the
     * bottom.
     */
    @Override
    public void onCommentsLoaded(List<CommentModel> comments) {
        if (comments != null) {
            if (comments.size() != 0)
                allCommentText.setVisibility(View.VISIBLE);
            CommentAdapter adapter = new CommentAdapter(comments, "book_info",
                    new CommentAdapter.CommentActionListener() {
                        @Override
                        public void onHide() {
                            // Goes through openComments, so the username check applies here as
                            // well.
                            openComments();
                        }

                        @Override
                        public void onReply(String comment) {

                        }

                        @Override
                        public void onLike(String commentId) {
                            // A like is sent with the session token, and RefreshOnSuccessCallback
                            // receives the presenter. An exception while building or queueing the
                            // request ends the attempt without a message.
                            try {
                                ApiClient.getApi().likeComment(AppState.token, commentId)
                                        .enqueue(new RefreshOnSuccessCallback(presenter));
                            } catch (Exception e) {
                                e.getLocalizedMessage();
                            }
                        }
                    });
            commentRecycler.setAdapter(adapter);
            commentRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true));
        }
    }

    /**
     * A null list leaves the current adapter in place. The row uses the same reversed horizontal
     * layout as the recommended books.
     */
    @Override
    public void onWritersLoaded(List<DetailsWriterModel> writers) {
        if (writers != null) {
            WriterNameAdapter adapter = new WriterNameAdapter(this, writers);
            writerRecycler.setAdapter(adapter);
            writerRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true));
        }
    }

    @Override
    public void onRecommendedLoaded(List<BookModel> books) {
        // Clicks on recommended books go to RecommendedBookClickListener, which is given this
        // activity.
        HomeBookAdapter adapter = new HomeBookAdapter(new RecommendedBookClickListener(0, this), books);
        recommendedRecycler.setAdapter(adapter);
        recommendedRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true));
    }

    /**
     * On success, the text and the rating are cleared and book info is fetched again, which
     * reloads the comment list. On failure the typed comment stays, so it can be sent again.
     */
    @Override
    public void onCommentPosted(boolean success) {
        if (success) {
            commentEdit.setText("");
            rateBar.setRating(0);
            presenter.fetchBookInfo(AppState.token, bookId);
        }
    }

    /**
     * Only success reloads the book info, which redraws the basket and read buttons. The basket
     * button is re-enabled either way.
     */
    @Override
    public void onRemoveFromLibrary(boolean success) {
        if (success) {
            presenter.loadBookInfo(bookId, AppState.token);
        }
        addBasketButton.setEnabled(true);
    }

    /**
     * Same pattern as onRemoveFromLibrary: a reload on success, and the button re-enabled in every
     * case.
     */
    @Override
    public void onDeleteResult(boolean success) {
        if (success) {
            presenter.loadBookInfo(bookId, AppState.token);
        }
        addBasketButton.setEnabled(true);
    }

    /**
     * A successful basket change reloads the book info, whose condition switch redraws the button.
     * A failure only re-enables it.
     */
    @Override
    public void onAddBasketResult(boolean success) {
        if (success) {
            presenter.loadBookInfo(bookId, AppState.token);
        }
        addBasketButton.setEnabled(true);
    }

    /**
     * Stores the reading page in lastTitle and the version in lastMessage, which replaces the
     * value from book info. The two passwords go into fields for openBook. A null result
     * re-enables the read button.
     */
    @Override
    public void onPdfInfoLoaded(PdfInfoModel data) {
        if (data != null) {
            data.getBook_file();
            BaseApplication.lastTitle = data.getUser_book_page();
            bookPassword = data.getBook_password();
            BaseApplication.lastMessage = data.getBook_version();
            userPassword = data.getUser_password();
            openBook();
        } else {
            showBookButton.setEnabled(true);
        }
    }

    /**
     * There are three paths. If a cached file exists and update is false, the viewer opens (unless
     * paused), the read button is re-enabled and the method returns. If a cached file exists and
     * update is true, the file is deleted, needsRefresh is set and the method falls through to
     * loadContent. If there is no file, it goes straight to loadContent.
     */
    public void openBook() {
        File cacheFile = new File(AppUtilsKt.getBookCachePath(this, bookId));
        if (cacheFile.exists()) {
            if (update) {
                AppState.needsRefresh = true;
                cacheFile.delete();
            } else {
                // After a download finishes in the background, the viewer is not started, but the
                // read button is still re-enabled below.
                if (!paused) {
                    Intent intent = new Intent(BookInfoActivity.this, PdfViewerActivity.class);
                    intent.putExtra("code", userPassword);
                    intent.putExtra("book_password", bookPassword);
                    intent.putExtra("BOOK_ID", bookId);
                    startActivity(intent);
                }
                showBookButton.setEnabled(true);
                return;
            }
        }
        presenter.loadContent(bookId);
    }

    /**
     * Copies the profile into AppState, then opens EditActivity through editUserLauncher. A null
     * profile opens nothing.
     */
    @Override
    public void onProfileLoaded(ProfileModel data) {
        if (data != null) {
            AppState.username = data.getUsername();
            AppState.nickName = data.getUserNickName();
            AppState.gender = data.getUserGender();
            AppState.email = data.getUserEmail();
            AppState.birthDate = data.getUserAge();

            Intent intent = new Intent(this, EditActivity.class);
            editUserLauncher.launch(intent);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Uses the visibility value exactly as the presenter passes it.
     */
    @Override
    public void setProgressVisibility(int visibility) {
        progressBar.setVisibility(visibility);
    }

    /**
     * Besides the short Snackbar, re-enables the read button, so a failed info, download or open
     * step can be retried.
     */
    @Override
    public void showError(String message) {
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show();
        if (!showBookButton.isEnabled()) {
            showBookButton.setEnabled(true);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Writes the body in 1024-byte chunks to the cache path that openBook checks, replacing any
     * file already there.
     */
    @Override
    public void onFileDownloaded(ResponseBody body) {
        File file = new File(AppUtilsKt.getBookCachePath(this, bookId));
        // Try-with-resources closes both streams even when a read or write throws.
        try (InputStream inputStream = body.byteStream();
             FileOutputStream outputStream = new FileOutputStream(file)) {
            byte[] buffer = new byte[1024];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
            outputStream.close();
            inputStream.close();
            outputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
            // A partly written book is dropped, and is neither recorded as this version nor opened.
            file.delete();
            showError(" لطفا مجدد تلاش کنید.");
            return;
        }
        // Clearing update first stops the openBook call below from deleting the file just written.
        // Example: an updated book has its old file deleted, the new one written here, and then
        // the second openBook finds the file and starts the viewer.
        update = false;
        // Reports the stored version on a new thread. The mode argument is 1.
        new Thread(new BookStatusTask(presenter, AppState.token, bookId, BaseApplication.lastMessage, 1)).start();
        openBook();
    }

    @Override
    public void showDownloading() {
        // Changes visibility only when it differs, so repeated progress calls do nothing.
        if (downloadingView.getVisibility() != View.VISIBLE) {
            downloadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideDownloading() {
        if (downloadingView.getVisibility() != View.GONE) {
            downloadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    public void showMessage(String message) {
        // Unlike showError, shows a long Snackbar and leaves the read button as it is.
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
    }
}
