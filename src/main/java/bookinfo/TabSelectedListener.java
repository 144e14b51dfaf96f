/*
 * Moves the book page's pager to the tapped tab's page.
 */
package bookinfo;

import com.google.android.material.tabs.TabLayout;
import com.selveno.baghstore.BookInfo.BookInfoActivity;

/**
 * A tab of the book page shows its page of the pager.
 */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final BookInfoActivity activity;

    public TabSelectedListener(BookInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab positions match pager pages one to one, and with PageChangeListener the tabs and
        // pager follow each other both ways.
        activity.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
