/*
 * Syncs the bottom navigation's checked item with the pager by mapping the selected position to a
 * menu id.
 */
package main;

import androidx.viewpager2.widget.ViewPager2;

import com.example.baghstore.R;
import com.selveno.baghstore.Main.MainActivity;

/**
 * Keeps the bottom navigation's checked tab on the page that the pager shows.
 */
public final class MainPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    /**
     * Indexed by page position, so its order must match the pager's pages; only positions 0 to 3
     * are covered.
     */
    private static final int[] TABS = {R.id.tab_more, R.id.tab_basket, R.id.tab_library, R.id.tab_home};
    public final MainActivity activity;

    public MainPageChangeCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.getBottomNavigationView().getMenu().findItem(TABS[position]).setChecked(true);
    }
}
