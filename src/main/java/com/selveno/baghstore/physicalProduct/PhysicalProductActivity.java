/*
 * Shows the product list for the section named in AppState.sectionTitle. onCreate binds the views
 * and links a new PhysicalProductPresenter to this activity. It then maps the title to a category
 * key, shows the progress bar and starts the load on a background thread. setProgressVisibility
 * and showMessage are this activity's side of PhysicalProductView.
 */
package com.selveno.baghstore.physicalProduct;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.baghstore.R;
import com.google.android.material.snackbar.Snackbar;

import androidx.appcompat.app.AppCompatActivity;

import app.home.callbacks.TaskRunnable;

import app.products.PhysicalProductPresenter;
import app.products.PhysicalProductView;

import app.adapters.PhysicalProductAdapter;
import app.ui.AppState;
import app.ui.clicks.ClickHandler;

/**
 * Lists physical products for a category picked from AppState.sectionTitle.
 */
public class PhysicalProductActivity extends AppCompatActivity implements PhysicalProductView,
        PhysicalProductAdapter.PhysicalProductListener {

    public static final int defaultCode;

    public TextView pageNameText;
    public String pageTitle = "";
    public RecyclerView bookRecyclerView;
    public ImageView backImage;
    public ProgressBar progressBar;
    public PhysicalProductAdapter fetcher;
    public PhysicalProductPresenter presenter;

    @Override
    public final void setProgressVisibility(int state) {
        // state takes a View visibility constant such as View.VISIBLE or View.GONE.
        progressBar.setVisibility(state);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physical_product);
        pageNameText = findViewById(R.id.txt_name_page);
        bookRecyclerView = findViewById(R.id.recycler_all_book);
        backImage = findViewById(R.id.img_back);
        progressBar = findViewById(R.id.progressBar);

        presenter = new PhysicalProductPresenter();
        ((PhysicalProductPresenter) presenter).view = this;
        // AppState.sectionTitle must be set before this activity starts, because a null title
        // throws at the equals check below.
        pageTitle = AppState.sectionTitle;
        pageNameText.setText(pageTitle);
        String category;
        // Only this one escaped title selects "stationery". Any other title, including an empty
        // one, loads "physicalBook".
        if (pageTitle.equals("\u0645\u062d\u0635\u0648\u0644\u0627\u062a \u062e\u0627\u0635")) {
            category = "stationery";
        } else {
            category = "physicalBook";
        }

        PhysicalProductPresenter productPresenter = presenter;
        ((PhysicalProductActivity) productPresenter.view).setProgressVisibility(View.VISIBLE);
        new Thread(new TaskRunnable(productPresenter, 5, category)).start();

        backImage.setOnClickListener(new ClickHandler(13, this));
    }

    @Override
    public final void showMessage(String message) {
        // android.R.id.content is the activity's content root, used as the Snackbar anchor.
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show();
    }

    static {
        defaultCode = 0;
    }

}
