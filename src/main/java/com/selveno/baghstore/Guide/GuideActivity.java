/*
 * Loads a fixed remote guide HTML page into the layout's WebView when the activity is created,
 * without changing any WebView settings first.
 */
package com.selveno.baghstore.Guide;

import android.os.Bundle;
import android.webkit.WebView;

import com.example.baghstore.R;

import androidx.appcompat.app.AppCompatActivity;

public class GuideActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        WebView webView = findViewById(R.id.web_view);
        webView.loadUrl("https://bookstore.example/bagh_store/file/file/guide/guide.html");
    }
}
