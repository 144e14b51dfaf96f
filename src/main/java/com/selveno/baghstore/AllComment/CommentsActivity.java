/*
 * Screen for reading and posting comments on one book, whose id arrives as the BOOK_ID extra.
 * onCreate binds the views, points a CommentsPresenter's view at this activity and starts a
 * background DispatchTask, and loaded lists are rendered by showComments. A local HINT_REPLY
 * broadcast, received only between onResume and onPause, switches the input into reply mode with a
 * 300 character limit and a hidden rating bar. A successful setSubmitted switches back to the 1200
 * limit, and leaving the screen returns whether a like was sent.
 */
package com.selveno.baghstore.AllComment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.InputFilter;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.baghstore.R;
import com.selveno.baghstore.Models.CommentModel;
import com.google.android.material.snackbar.Snackbar;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import java.util.Collections;

import app.adapters.CommentAdapter;
import app.adapters.NavigationClickListener;
import app.network.ApiClient;
import app.ui.AppState;
import app.ui.RecyclerFadeInListener;
import app.ui.clicks.ClickHandler2;

import comments.CommentLikeCallback;
import comments.CommentReportCallback;
import comments.CommentTextWatcher;
import comments.CommentsClickListener;
import comments.CommentsPresenter;
import comments.CommentsView;
import comments.DispatchTask;
import comments.ParentTouchListener;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import kotlin.jvm.internal.Intrinsics;

public final class CommentsActivity extends AppCompatActivity implements CommentsView, CommentAdapter.CommentActionListener {
    public ProgressBar progressBar;
    public ImageView imageViewBooksFilter, imgCloseReply, imgBack;
    /**
     * Static, so the value is shared by all instances and outlives this one. It moves between 1200
     * and 300 together with the input filter.
     */
    public static int maxCommentLength = 1200;
    public TextView textViewCounterCharacter;
    public Button btnPostComment;
    public EditText editTextComment;
    public RatingBar rateBook;
    public RecyclerView recyclerViewAllComment;
    public CommentsPresenter presenter;
    /**
     * bookId stays null until onCreate reads it, and replyCommentId is assigned only by
     * HintReplyReceiver.
     */
    public String bookId, replyCommentId = "";
    /**
     * Set by onLike and returned to the caller as the changed_like extra in onBackPressed.
     */
    public boolean changedLike;
    /**
     * Empty until onCommentsLoaded stores the presenter's list.
     */
    public List<CommentModel> commentList = Collections.emptyList();
    /**
     * One instance is kept so that the same receiver object registered in onResume can be
     * unregistered in onPause.
     */
    public final HintReplyReceiver hintReplyReceiver = new HintReplyReceiver();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_comment);

        progressBar = findViewById(R.id.progressBar);
        View view = findViewById(R.id.textView_counter_character);
        // Throws a NullPointerException naming the lookup if the layout lacks this view, instead
        // of failing later on first use.
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.textView_counter_character)");
        textViewCounterCharacter = (TextView) view;
        view = findViewById(R.id.img_back);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.img_back)");
        imgBack = (ImageView) view;
        imgCloseReply = findViewById(R.id.img_close_reply);
        btnPostComment = findViewById(R.id.btn_post_comment);
        editTextComment = findViewById(R.id.editText_comment);
        rateBook = findViewById(R.id.rate_book);
        View foundView = findViewById(R.id.recycler_all_comment);
        Intrinsics.checkNotNullExpressionValue(foundView, "findViewById(R.id.recycler_all_comment)");
        recyclerViewAllComment = (RecyclerView) foundView;
        foundView = findViewById(R.id.image_filter_books);
        Intrinsics.checkNotNullExpressionValue(foundView, "findViewById(R.id.image_filter_books)");
        imageViewBooksFilter = (ImageView) foundView;
        Bundle extras = this.getIntent().getExtras();
        // The activity must be started with extras, or checkNotNull throws. A missing BOOK_ID
        // falls back to "0".
        Intrinsics.checkNotNull(extras);
        bookId = extras.getString("BOOK_ID", "0");
        presenter = new CommentsPresenter();
        // Must be set before the calls below, which go back through presenter.view.
        presenter.view = this;
        // A new screen starts out of reply mode, whatever limit the last one left.
        maxCommentLength = 1200;

        editTextComment.setMovementMethod(new ScrollingMovementMethod());
        editTextComment.setOnTouchListener(new ParentTouchListener());
        CommentsPresenter commentsPresenter = presenter;

        String token = AppState.token;
        String id = bookId;
        // 0 is View.VISIBLE, so the progress bar shows while the task runs.
        commentsPresenter.view.setProgressVisibility(0);
        // The task runs on a new thread with the saved token, the book id, "all" and 0, keeping it
        // off the main thread.
        new Thread(new DispatchTask(commentsPresenter, token, id, "all", 0)).start();
        editTextComment.addTextChangedListener(new CommentTextWatcher(this));
        // Post and back share CommentsClickListener and are told apart by the second argument, 0
        // or 1.
        btnPostComment.setOnClickListener(new CommentsClickListener(this, 0));
        imgCloseReply.setOnClickListener(new ClickHandler2(3, this));
        imageViewBooksFilter.setOnClickListener(new NavigationClickListener(3, this));
        imgBack.setOnClickListener(new CommentsClickListener(this, 1));
    }

    @Override
    public final void onCommentsLoaded(List<CommentModel> modelCommentList) {
        Intrinsics.checkNotNullParameter(modelCommentList, "modelCommentList");
        // The unsorted list is kept in commentList, and updateCommentList changes only what is
        // displayed.
        commentList = modelCommentList;
        showComments(commentList);
    }

    @Override
    public final void onLike(String commentId) {
        Intrinsics.checkNotNullParameter(commentId, "commentId");
        CommentsPresenter commentsPresenter = presenter;
        Intrinsics.checkNotNull(commentsPresenter);

        String token = AppState.token;
        try {
            // enqueue sends the like asynchronously, and CommentLikeCallback receives the
            // response. Any exception while building or enqueuing the call is caught and dropped;
            // its message is read but not used.
            ApiClient.getApi().likeComment(token, commentId).enqueue(new CommentLikeCallback(commentsPresenter));
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
        // Set after the try, so it becomes true even if the call threw.
        changedLike = true;
    }

    @Override
    public final void onReply(String replyId) {
        Intrinsics.checkNotNullParameter(replyId, "replyId");
        CommentsPresenter commentsPresenter = presenter;
        Intrinsics.checkNotNull(commentsPresenter);

        String token = AppState.token;
        try {
            // Uses likeCommentReply with CommentReportCallback, and errors are handled as in
            // onLike. changedLike is left unchanged here.
            ApiClient.getApi().likeCommentReply(token, replyId).enqueue(new CommentReportCallback(commentsPresenter));
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    @Override
    public final void onHide() {
    }

    // The sort menu's sorted copy of commentList is shown; commentList keeps the server's order.
    public final void updateCommentList(List<CommentModel> sortedList) {
        showComments(sortedList);
    }

    /**
     * Each call builds a new adapter and a new vertical layout manager, and adds one more fade-in
     * pre-draw listener to the view tree observer.
     */
    public final void showComments(List<CommentModel> modelCommentList) {
        CommentAdapter commentAdapter = new CommentAdapter(modelCommentList, "all", this);
        RecyclerView recyclerView = recyclerViewAllComment;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerViewAllComment");
            throw null;
        }
        recyclerView.setAdapter(commentAdapter);

        RecyclerView recycler = recyclerViewAllComment;
        if (recycler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerViewAllComment");
            throw null;
        }
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        RecyclerView animatedRecycler = recyclerViewAllComment;
        if (animatedRecycler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerViewAllComment");
            throw null;
        }
        animatedRecycler.getViewTreeObserver().addOnPreDrawListener(new RecyclerFadeInListener(animatedRecycler));

        RecyclerView recyclerWithAnimator = recyclerViewAllComment;
        if (recyclerWithAnimator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerViewAllComment");
            throw null;
        }
        recyclerWithAnimator.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public final void setProgressVisibility(int visibility) {

        // checkNotNull throws if the progress bar wasn't found in the layout.
        View progressView = progressBar;
        Intrinsics.checkNotNull(progressView);

        progressView.setVisibility(visibility);
    }

    @Override
    public final void hideLoading() {

    }

    @Override
    public final void refreshComments() {

    }

    @Override
    public final void onCommentsUpdated() {

    }

    @Override
    public final void setSubmitted(boolean success) {
        // On success this leaves reply mode: it hides the close icon, clears the text, restores
        // the default hint and shows the rating bar again.
        if (success) {

            ImageView closeReply = imgCloseReply;
            Intrinsics.checkNotNull(closeReply);

            closeReply.setVisibility(View.GONE);
            TextView comment = editTextComment;
            Intrinsics.checkNotNull(comment);

            comment.setText("");
            comment = editTextComment;
            Intrinsics.checkNotNull(comment);

            comment.setHint("نظر خود را وارد کنید");
            View rating = rateBook;
            Intrinsics.checkNotNull(rating);

            rating.setVisibility(View.VISIBLE);
            // The field, the input filter and the counter all go back to 1200, undoing what
            // HintReplyReceiver set for replies.
            maxCommentLength = 1200;
            this.applyLengthFilter(1200);
            TextView counter = textViewCounterCharacter;
            if (counter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textViewCounterCharacter");

            } else {

                counter.setText(String.valueOf(maxCommentLength));
            }
        } else {

            // On failure only a short Snackbar is shown; the typed text and reply mode are kept.
            Snackbar.make(this.findViewById(android.R.id.content), "تعداد ارسال بیش از حد مجاز شده!", Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void setLoading(boolean success) {
        // On success a long Snackbar shows, then the text clears and the rating resets to 0.
        // Unlike setSubmitted, this leaves the hint, close icon and length limit alone.
        if (success) {
            showLongMessage(" از نظر شما ممنونیم. نظر شما بعد از بررسی وتایید قابل مشاهده است.");
            TextView comment = editTextComment;
            Intrinsics.checkNotNull(comment);

            comment.setText("");
            RatingBar rating = rateBook;
            Intrinsics.checkNotNull(rating);

            rating.setRating(0.0F);
        } else {

            // On failure only a short Snackbar is shown, and the typed text is kept.
            showShortMessage("نظر شما ثبت نشد. حداکثر، مجاز به ارسال ۵ نظر به هر کتاب می باشید!");
        }
    }

    @Override
    public final void showShortMessage(String message) {

        Intrinsics.checkNotNullParameter(message, "message");
        Snackbar.make(this.findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public final void showLongMessage(String message) {
        // Unlike showShortMessage, message isn't null-checked here.
        Snackbar.make(this.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public final void onBackPressed() {
        Intent data = new Intent();
        data.putExtra("changed_like", changedLike);
        // -1 is Activity.RESULT_OK. The result is set before finish so the caller receives
        // changed_like.
        this.setResult(-1, data);
        this.finish();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The receiver is registered only while resumed, so HINT_REPLY broadcasts sent while
        // paused are not delivered here.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(hintReplyReceiver);
    }

    @Override
    public final void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(this).registerReceiver(hintReplyReceiver, new IntentFilter("HINT_REPLY"));
    }

    public final void applyLengthFilter(int length) {
        // setFilters replaces the whole filter array, so this single LengthFilter becomes the
        // field's only input filter.
        InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(length)};
        TextView comment = editTextComment;
        Intrinsics.checkNotNull(comment);

        comment.setFilters(filters);
    }

    public final class HintReplyReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(intent, "intent");
            if (Intrinsics.areEqual(intent.getAction(), "HINT_REPLY")) {
                // Without extras, only the synthetic tap below runs, and the hint, id and limit
                // stay unchanged.
                if (intent.getExtras() != null) {
                    BaseBundle hintExtras = intent.getExtras();
                    Intrinsics.checkNotNull(hintExtras);

                    String hint = hintExtras.getString("hint");
                    // An empty hint is replaced with a fixed fallback name before it is put after
                    // the reply prefix.
                    String hintText = Intrinsics.areEqual(hint, "") ? "ناشناس" : hint;
                    BaseBundle idExtras = intent.getExtras();
                    Intrinsics.checkNotNull(idExtras);

                    // Null if the broadcast has no comment_id entry.
                    replyCommentId = idExtras.getString("comment_id");
                    TextView comment = CommentsActivity.this.editTextComment;
                    Intrinsics.checkNotNull(comment);

                    comment.setHint("پاسخ به " + hintText);
                    View rating = CommentsActivity.this.rateBook;
                    Intrinsics.checkNotNull(rating);

                    // 0 is View.VISIBLE; the rating bar stays hidden while replying.
                    if (rating.getVisibility() == 0) {
                        View ratingView = CommentsActivity.this.rateBook;
                        Intrinsics.checkNotNull(ratingView);

                        ratingView.setVisibility(View.GONE);
                    }

                    View closeReply = CommentsActivity.this.imgCloseReply;
                    Intrinsics.checkNotNull(closeReply);

                    // 8 is View.GONE. The close icon is hidden only outside reply mode, so the 300
                    // limit is applied when reply mode is entered. A second broadcast while
                    // already replying just updates the hint and replyCommentId.
                    if (closeReply.getVisibility() == 8) {
                        ImageView closeReplyView = CommentsActivity.this.imgCloseReply;
                        Intrinsics.checkNotNull(closeReplyView);

                        closeReplyView.setVisibility(View.VISIBLE);
                        CommentsActivity.maxCommentLength = 300;
                        CommentsActivity.this.applyLengthFilter(300);
                        TextView counter = CommentsActivity.this.textViewCounterCharacter;
                        if (counter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("textViewCounterCharacter");

                        } else {

                            counter.setText(String.valueOf(CommentsActivity.maxCommentLength));
                        }
                    }
                }

                View commentView = CommentsActivity.this.editTextComment;
                Intrinsics.checkNotNull(commentView);

                // Action 0 (ACTION_DOWN) then action 1 (ACTION_UP) at 0,0 simulate a tap on the
                // comment field. Each event is recycled after dispatch because obtain takes it
                // from a shared pool.
                MotionEvent touchEvent = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 0, 0.0F, 0.0F, 0);
                commentView.dispatchTouchEvent(touchEvent);
                touchEvent.recycle();
                commentView = CommentsActivity.this.editTextComment;
                Intrinsics.checkNotNull(commentView);

                touchEvent = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 1, 0.0F, 0.0F, 0);
                commentView.dispatchTouchEvent(touchEvent);
                touchEvent.recycle();
            }

        }
    }
}
