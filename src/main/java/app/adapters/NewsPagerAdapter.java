package app.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.home.callbacks.NewsDetailFragment;

import com.selveno.baghstore.Models.NewsModel;

import java.util.List;

/**
 * One detail page per news item.
 */
public final class NewsPagerAdapter extends FragmentStateAdapter {

     /**
      * Starts null and must be set before the pager asks for the item count.
      */
     public List<NewsModel> news;

    public NewsPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public int getItemCount() {
        return news.size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Each page is built new from the item at that position.
        return new NewsDetailFragment(news.get(position));
    }

}
