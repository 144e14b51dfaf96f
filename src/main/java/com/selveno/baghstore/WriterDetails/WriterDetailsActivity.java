/*
 * Shows a writer's profile, like state and books. onCreate binds the views, creates the presenter
 * and makes this activity its view, then shows progress. It then starts two background threads
 * keyed by AppState.writerId: one loads writer details with AppState.token, and the other loads
 * the writer's books. The results come back through onWriterLoaded and showBooks, and the two can
 * arrive in either order. When the user goes back, the likedChanged flag is returned to the caller
 * as the "change_liked" result extra.
 */
package com.selveno.baghstore.WriterDetails;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import workers.WriterBooksRunnable;

import com.bumptech.glide.Glide;
import com.example.baghstore.R;
import com.selveno.baghstore.BookInfo.BookInfoActivity;
import com.selveno.baghstore.Models.BookModel;
import com.selveno.baghstore.Models.DetailsWriterModel;
import com.google.android.material.snackbar.Snackbar;

import androidx.appcompat.app.AppCompatActivity;

import writerdetails.WriterDetailsPresenter;
import writerdetails.WriterDetailsView;

import app.adapters.HomeBookAdapter;
import app.adapters.NavigationClickListener;
import app.ui.clicks.ClickHandler;
import app.basket.presenter.MultiTaskRunnable;
import app.ui.AppState;

import java.util.List;

public class WriterDetailsActivity extends AppCompatActivity implements WriterDetailsView, HomeBookAdapter.BookClickListener {

    public WriterDetailsPresenter presenter;

    public ProgressBar progressBar;

    public ImageView writerImage;
    public TextView nameText;
    public ImageView likeIcon;
    public TextView likeCountText;
    public TextView biographyText;

    public TextView bookTitleText;

    public RecyclerView booksRecycler;
    public HomeBookAdapter booksAdapter;
    public Group recommendedGroup;


    public DetailsWriterModel writerModel;
    public String writerName;
    public String writerImageUrl;

    public Integer likeCount;

    public ImageView backIcon;

    /**
     * After loading, this holds the opposite of the server's like flag: it is false when the user
     * has already liked the writer and true when they have not. It starts as true.
     */
    public Boolean userLiked = true;
    /**
     * Never set to true within this class; onBackPressed is the only place that reads it.
     */
    public boolean likedChanged = false;

    public final static int INITIAL_STATE = 0;

    @Override
    public void onWriterLoaded(DetailsWriterModel model) {
        writerModel = model;

        writerName = writerModel.getWriterName();
        String writerBiography = writerModel.getWriterBiography();
        writerImageUrl = writerModel.getWriterImage();
        likeCount = writerModel.getWriterLikeCount();
        Boolean userLiked_like = writerModel.getUserWriterLike();

        biographyText.setText(writerModel.getWriterBiography());
        // The count is copied into the shared AppState.writerLikeCount, and the label shows that
        // shared value rather than the local field.
        AppState.writerLikeCount = likeCount;
        likeCountText.setText(String.valueOf(AppState.writerLikeCount));

        nameText.setText(writerName);
        // Glide loads the image asynchronously and crops it to a circle before placing it in
        // writerImage.
        Glide.with(getBaseContext()).load(writerImageUrl).circleCrop().into(writerImage);

        // getUserWriterLike returns a Boolean, so a null value would throw a NullPointerException
        // when it is unboxed here. If the flag is true, the filled heart is shown and userLiked
        // becomes false.
        if (writerModel.getUserWriterLike()) {
            likeIcon.setImageResource(R.drawable.ic_favorite);
            userLiked = false;
        } else {
            likeIcon.setImageResource(R.drawable.ic_favorite_border);
            userLiked = true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_writer_details);

        presenter = new WriterDetailsPresenter();
        presenter.view = this;

        progressBar = findViewById(R.id.progressBar);

        // recommended group
        recommendedGroup = findViewById(R.id.group_recommended_books);

        //Text Info
        bookTitleText = findViewById(R.id.textView_author_book);
        backIcon = findViewById(R.id.ic_back);
        biographyText = findViewById(R.id.pager_writer);
        likeIcon = findViewById(R.id.likeImage);

        writerImage = findViewById(R.id.img_writer_info);
        nameText = findViewById(R.id.txt_name_writer);
        likeCountText = findViewById(R.id.txt_count_like);

        // recycler view
        booksRecycler = findViewById(R.id.recycler_writer_books);

        // load writer details and books in background
        presenter.view.setProgressVisibility(0);
        // Progress was just made visible, since 0 equals View.VISIBLE. Both loaders run on plain
        // threads at the same time, and their completion order is not fixed.
        new Thread(new MultiTaskRunnable(presenter, AppState.token, AppState.writerId, 2)).start();
        new Thread(new WriterBooksRunnable(AppState.writerId, 1, presenter)).start();

        backIcon.setOnClickListener(new NavigationClickListener(11, this));
        likeIcon.setOnClickListener(new ClickHandler(11, this));

        /* get name */
        String name = "";
        // Extras may be absent. In that case name stays "", and the title becomes only the fixed
        // prefix.
        if (getIntent().getExtras() != null) {
            name = getIntent().getExtras().getString("author_name", "");
        }
        bookTitleText.setText("کتاب های " + name);
    }

    @Override
    public void setProgressVisibility(int visibility) {
        progressBar.setVisibility(visibility);
    }

    @Override
    public void onBooksEmpty() {

    }

    @Override
    public void showBooks(List<BookModel> books) {
        // An empty list returns early, so no adapter is set and the recommended group's visibility
        // is left unchanged.
        if (books.size() == 0) {
            return;
        }

        booksAdapter = new HomeBookAdapter(this, books);
        // reverseLayout is true, so the horizontal list starts from the right end and the first
        // book appears rightmost.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, true);
        booksRecycler.setLayoutManager(layoutManager);
        booksRecycler.setAdapter(booksAdapter);
        recommendedGroup.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBookClick(String bookId) {
        Intent intent = new Intent(this, BookInfoActivity.class);
        // The book is identified to BookInfoActivity only through the "BOOK_ID" extra.
        intent.putExtra("BOOK_ID", bookId);
        startActivity(intent);
    }

    @Override
    public void showSnackbar(String message) {
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        // The result is always RESULT_OK, carrying the current likedChanged value. finish() closes
        // the screen without calling super.onBackPressed.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("change_liked", likedChanged);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
