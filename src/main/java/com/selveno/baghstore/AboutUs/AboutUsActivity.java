/*
 * Shows the about screen. It inflates its layout, looks up the description text, the site text and
 * the back image, and fills the description from a string resource. The back image and the site
 * text each get a click handler built with DEFAULT_VALUE and this activity.
 */
package com.selveno.baghstore.AboutUs;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.baghstore.R;

import app.ui.clicks.ClickHandler2;
import app.ui.clicks.ClickHandler;

import androidx.appcompat.app.AppCompatActivity;

public class AboutUsActivity extends AppCompatActivity {
    public TextView textViewAboutBaghStore, textViewBaghStoreSite;
    public ImageView imgBack;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        textViewAboutBaghStore = findViewById(R.id.textView_about_bagh_store);
        textViewBaghStoreSite = findViewById(R.id.textView_bagh_store_site);
        imgBack = findViewById(R.id.img_back);

        textViewAboutBaghStore.setText(getString(R.string.about_us));

        imgBack.setOnClickListener(new ClickHandler(DEFAULT_VALUE, this));

        textViewBaghStoreSite.setOnClickListener(new ClickHandler2(DEFAULT_VALUE, this));
    }

}
