/*
 * Hosts the all-writers screen: it binds its views, attaches a WritersPresenter with itself as the
 * view, and starts loading the first page of writers on a background thread while the progress bar
 * shows. The presenter reports back through the WritersView methods showProgress and showMessage.
 * Scrolling of the nested container goes to a WritersScrollListener built with this activity, and
 * the page counters and writers list are public fields that such collaborators can reach.
 */
package com.selveno.baghstore.AllWriter;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.baghstore.R;
import com.google.android.material.snackbar.Snackbar;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.adapters.NavigationClickListener;
import app.ui.clicks.ClickHandler;
import listeners.ScrollChangeListener;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import writers.WritersLoadTask;
import writers.WritersPresenter;
import writers.WritersScrollListener;
import writers.WritersView;

public class WritersActivity extends AppCompatActivity implements WritersView {

    // region Index/Identifier fields
    public static final int DEFAULT_INDEX = 0;
    // endregion

    // region Page Number fields
    public int currentPage = 1;
    /**
     * Both counters start at 1 and onCreate requests currentPage, so the first load is page 1.
     */
    public int loadedPage = 1;
    // endregion

    // region UI field
    public WritersPresenter writersPresenter;
    public ConstraintLayout layoutSearchWriters;
    public RecyclerView recyclerAllWriter;
    public ProgressBar progressBar;
    public ImageView imgBack;
    public NestedScrollView nestedRecycler;
    // endregion

    // region Sources field
    public final ArrayList writers = new ArrayList<>();
    // endregion

    // region ResultLauncher
    public final ActivityResultLauncher resultLauncher = (ActivityResultLauncher) registerForActivityResult(new StartActivityForResult(), new ScrollChangeListener(1, this));
    // endregion

    // Lifecycle callbacks
    @Override
    public final void onCreate(Bundle savedInstanceSate) {
        super.onCreate(savedInstanceSate);
        setContentView(R.layout.activity_all_writer);
        progressBar=findViewById(R.id.progressBar);
        layoutSearchWriters=findViewById(R.id.layout_writers_search);
        recyclerAllWriter=findViewById(R.id.recycler_all_writer);
        imgBack=findViewById(R.id.img_back);
        nestedRecycler=findViewById(R.id.layout_container_recycler);
        writersPresenter=new WritersPresenter();
        // The view must be attached before the load starts, because the next steps reach this
        // activity through writersPresenter.view.
        writersPresenter.view = this;
        layoutSearchWriters.setOnClickListener(new NavigationClickListener(4, this));
        imgBack.setOnClickListener(new ClickHandler(3, this));

        // The page number is read once here, so the task gets the value current at creation even
        // if currentPage changes later.
        int page = currentPage;
        // show progress and load the first page of writers on a background thread
        ((WritersActivity) writersPresenter.view).showProgress(0);
        // Passing 0 to showProgress above sets View.VISIBLE, so the progress bar is shown before
        // the thread begins.
        new Thread(new WritersLoadTask(writersPresenter, page)).start();

        nestedRecycler.setOnScrollChangeListener(new WritersScrollListener(this));
    }

    // Helper methods for UI updates
    @Override
    public final void showProgress(int visibility) {
        // The argument goes straight to setVisibility, so callers pass View constants such as 0
        // for VISIBLE.
        progressBar.setVisibility(visibility);
    }

    @Override
    public final void showMessage(String message) {
        // The snackbar anchors to the activity's root content view, so any caller can show a
        // message without holding a view.
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show();
    }
}
