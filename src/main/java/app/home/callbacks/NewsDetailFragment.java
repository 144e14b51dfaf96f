/*
 * Shows one news item in a fragment. It inflates the news layout, fills the text and loads the
 * item's image with Glide, then wires the show book button to a ClickHandler.
 */
package app.home.callbacks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.baghstore.R;
import com.selveno.baghstore.Models.NewsModel;

import app.ui.clicks.ClickHandler;

/**
 * news is public and stays null when the no-argument constructor is used.
 */
public class NewsDetailFragment extends androidx.fragment.app.Fragment {

    public NewsModel news;
    public TextView newsText;
    public TextView showBookButton;
    public ImageView bookImage;

    // ضروری: سازنده بدون آرگومان برای Fragment
    public NewsDetailFragment() {
    }

    public NewsDetailFragment(NewsModel news) {
        this.news = news;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news_weekly, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // getView() returns the view inflated in onCreateView, the same one passed in as view.
        newsText = (TextView) getView().findViewById(R.id.text_news);
        showBookButton = (TextView) getView().findViewById(R.id.txt_show_book);
        bookImage = (ImageView) getView().findViewById(R.id.image_book);

        NewsModel model = news;
        // With no news set, the text and image are left as in the layout, but the button below is
        // still wired.
        if (model != null) {
            newsText.setText(model.getNews_description());
            com.bumptech.glide.Glide.with(getView()).load(model.getImageUrl()).into(bookImage);
        }

        // The ClickHandler gets mode 7 and this fragment.
        showBookButton.setOnClickListener(new ClickHandler(7, this));
    }
}
