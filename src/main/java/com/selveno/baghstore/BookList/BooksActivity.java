/*
 * Shows a growing, paged list of books for the section named in AppState. onCreate gives a new
 * BooksPresenter this activity as its view, turns on the loading bar and starts a BooksLoadTask on
 * a new thread for page 1 and AppState.sectionType. Each call to showBooks advances pageNumber,
 * stores totalPages and, when the page holds books, appends them to loadedBooks and rebinds the
 * RecyclerView. onBookClick opens BookInfoActivity for the chosen book id.
 */
package com.selveno.baghstore.BookList;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.baghstore.R;
import com.selveno.baghstore.BookInfo.BookInfoActivity;
import com.google.android.material.snackbar.Snackbar;

import androidx.appcompat.app.AppCompatActivity;

import app.adapters.BookListAdapter;
import app.ui.AppState;
import app.ui.clicks.ClickHandler;
import app.ui.clicks.ClickHandler2;
import app.adapters.NavigationClickListener;
import listeners.ScrollChangeListener;

import java.util.ArrayList;
import java.util.List;

import books.BooksLoadTask;
import books.BooksPresenter;
import books.BooksView;

public class BooksActivity extends AppCompatActivity implements BooksView, BookListAdapter.BookAllClickListener {

    public static final int initialOffset = 0;

    public RecyclerView bookRecyclerView;
    public final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    public BookListAdapter bookAdapter;
    public ProgressBar loadingBar, filterProgressBar;
    /**
     * Holds every non-empty page passed to showBooks, in arrival order, and each new adapter is
     * built over this list, so the adapter shows all pages loaded so far.
     */
    public final ArrayList loadedBooks = new ArrayList<>();
    public ImageView filterImage, backImage;
    public TextView pageNameText;
    public ConstraintLayout searchLayout;
    public NestedScrollView scrollContainer;
    /**
     * pageNumber is the page handed to the load task and starts at 1; showBooks raises it by one
     * per call, while totalPages is simply overwritten by each call.
     */
    public int pageNumber = 1, totalPages = 1;

    public BooksPresenter presenter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_book);

        pageNameText = findViewById(R.id.txt_name_page);
        bookRecyclerView = findViewById(R.id.recycler_all_book);
        searchLayout = findViewById(R.id.img_search);
        filterImage = findViewById(R.id.image_filter_books);
        backImage = findViewById(R.id.img_back);
        loadingBar = findViewById(R.id.progressBar);
        filterProgressBar = findViewById(R.id.filter_progress);
        scrollContainer = findViewById(R.id.layout_container_recycler);

        (presenter = new BooksPresenter()).view = this;
        pageNameText.setText(AppState.sectionTitle);

        // show the progress bar and load the first page on a background thread
        BooksPresenter booksPresenter = presenter;
        String category = AppState.sectionType;
        int page = pageNumber;
        ((BooksActivity) booksPresenter.view).setLoading(0);
        // The task gets the page number and category copied into locals at this point, so it asks
        // for page 1 on a fresh creation.
        new Thread(new BooksLoadTask(booksPresenter, page, category)).start();

        searchLayout.setOnClickListener(new ClickHandler2(5, this));
        filterImage.setOnClickListener(new NavigationClickListener(6, this));
        backImage.setOnClickListener(new ClickHandler(5, this));
        scrollContainer.setOnScrollChangeListener(new ScrollChangeListener(3, this));
    }

    /**
     * pageNumber grows even when list is null or empty, so an empty page still counts as used. For
     * example, a first call with 5 and 20 books leaves pageNumber 2, totalPages 5 and 20 loaded
     * books; a second call with 20 more gives pageNumber 3 and 40 books.
     */
    public final void showBooks(int totalPages, List list) {
        pageNumber++;
        this.totalPages = totalPages;

        if (list != null && !list.isEmpty()) {
            loadedBooks.addAll(list);
            // A new adapter over the whole accumulated list replaces the old one on every
            // non-empty page.
            bookAdapter = new BookListAdapter(BooksActivity.this, loadedBooks);
            bookRecyclerView.setLayoutManager(layoutManager);
            bookRecyclerView.setAdapter(bookAdapter);
        }
    }

    @Override
    public final void showMessage(String message) {
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public final void setLoading(int status) {
        // status goes straight to setVisibility, so callers must pass a View visibility constant.
        loadingBar.setVisibility(status);
    }

    @Override
    public final void onBookClick(String bookId) {
        Intent intent = new Intent(BooksActivity.this, BookInfoActivity.class);
        // The receiving activity must read the id under this same "BOOK_ID" key.
        intent.putExtra("BOOK_ID", bookId);
        startActivity(intent);
    }
}
