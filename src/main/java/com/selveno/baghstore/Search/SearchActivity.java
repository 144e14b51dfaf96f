/*
 * Search screen that lists matching books or writers for the typed text. searchTimer fires one
 * second after it starts. It then starts a background search through the presenter, for writers or
 * for books depending on the searchable_category extra. Results come back through the
 * SearchContract callbacks showBooks and showWriters. Each callback puts in a new adapter and a
 * fade-in, hides the progress bar and shows the not-found text for an empty list.
 */
package com.selveno.baghstore.Search;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.BookListAdapter;
import app.adapters.NavigationClickListener;
import app.adapters.WriterAdapter;
import app.basket.presenter.MultiTaskRunnable;
import app.basket.presenter.QueuedTaskRunnable;
import books.BookClickHandler;
import app.network.ApiClient;
import app.ui.AppState;

import com.example.baghstore.R;
import com.selveno.baghstore.Models.BookMainModel;
import com.selveno.baghstore.Models.WriterModel;
import com.selveno.baghstore.WriterDetails.WriterDetailsActivity;

import callbacks.WriterFollowCallback;

import app.ui.RecyclerFadeInListener;
import search.SearchContract;
import search.SearchPresenter;
import search.SearchTextWatcher;

import java.util.List;

public class SearchActivity extends AppCompatActivity implements SearchContract {
    public static final int DEFAULT_FLAG = 0;
    public EditText searchInput;
    public ImageView backIcon;
    public ProgressBar progressBar;
    public RecyclerView resultsRecycler;
    public TextView notFoundText;
    /**
     * Null when the extra is absent, and then the timer starts no search; "writer" selects a
     * writer search, any other value a book search.
     */
    public String searchCategory;
    public SearchPresenter presenter;

    /**
     * Puts in a new adapter on each call; a non-empty list leaves notFoundText as it was.
     */
    @Override
    public final void showBooks(List<BookMainModel> books) {
        BookListAdapter booksAdapter = new BookListAdapter(new BookClickHandler(1, this), books);
        resultsRecycler.setAdapter(booksAdapter);
        resultsRecycler.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView recyclerView = resultsRecycler;
        ViewTreeObserver viewTreeObserver = recyclerView.getViewTreeObserver();
        // Adds a pre-draw listener, so the fade-in runs on the next draw of the list.
        ViewTreeObserver.OnPreDrawListener onPreDrawListener = new RecyclerFadeInListener(recyclerView);
        viewTreeObserver.addOnPreDrawListener(onPreDrawListener);
        progressBar.setVisibility(View.INVISIBLE);
        if (books.size() == 0) {
            notFoundText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void showWriters(List<WriterModel> writers) {
        // A name click opens the writer's detail screen with the name as author_name; a selection
        // sends a like for that writer id.
        WriterAdapter writersAdapter = new WriterAdapter(new WriterAdapter.WriterCallback() {
            @Override
            public final void onWriterNameClick(String writer) {
                Intent profileIntent = new Intent(SearchActivity.this, WriterDetailsActivity.class);
                profileIntent.putExtra("author_name", writer);
                startActivity(profileIntent);
            }

            @Override
            public final void onWriterSelected(int writerId) {
                // Asynchronous; WriterFollowCallback receives the result.
                ApiClient.getInstance().likeWriter(AppState.token, writerId).enqueue(new WriterFollowCallback());
            }
        }, writers);
        resultsRecycler.setAdapter(writersAdapter);
        resultsRecycler.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView recyclerView = resultsRecycler;
        ViewTreeObserver viewTreeObserver = recyclerView.getViewTreeObserver();
        ViewTreeObserver.OnPreDrawListener onPreDrawListener = new RecyclerFadeInListener(recyclerView);
        viewTreeObserver.addOnPreDrawListener(onPreDrawListener);
        progressBar.setVisibility(View.INVISIBLE);
        if (writers.size() == 0) {
            notFoundText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        searchInput = findViewById(R.id.edt_search);
        resultsRecycler = findViewById(R.id.recycler_search);
        progressBar = findViewById(R.id.progress_search);
        // Both indicators start hidden until the first result arrives.
        progressBar.setVisibility(View.INVISIBLE);
        notFoundText = findViewById(R.id.txt_not_found);
        notFoundText.setVisibility(View.INVISIBLE);
        backIcon = findViewById(R.id.img_back);
        presenter = new SearchPresenter();
        presenter.view = this;
        Bundle b = getIntent().getExtras();
        if (b != null) {
            searchCategory = b.getString("searchable_category");
        }
        searchInput.addTextChangedListener(new SearchTextWatcher(this));
        backIcon.setOnClickListener(new NavigationClickListener(10, this));
        searchInput.requestFocus();
        // 4 is SOFT_INPUT_STATE_VISIBLE, so the keyboard opens for the focused search field.
        getWindow().setSoftInputMode(4);
    }

    /**
     * Counts down one second with a one-second tick; only onFinish acts. As a field, it is built
     * with the activity, before onCreate.
     */
    public final CountDownTimer searchTimer = new CountDownTimer(1000, 1000) {
        @Override
        public final void onFinish() {
            if (searchCategory != null) {
                if (searchCategory.equals("writer")) {
                    // Reads the text when the timer finishes, so the query is what is typed then,
                    // and runs it on a new thread off the main thread.
                    new Thread(new QueuedTaskRunnable(presenter, searchInput.getText().toString(), AppState.token, 2)).start();
                } else {
                    new Thread(new MultiTaskRunnable(presenter, searchInput.getText().toString(), searchCategory, 1)).start();
                }
            }
        }

        @Override
        public final void onTick(long ignored) {
        }
    };
}
