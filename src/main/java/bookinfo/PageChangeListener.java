package bookinfo;

import androidx.viewpager2.widget.ViewPager2;

import com.selveno.baghstore.BookInfo.BookInfoActivity;

/**
 * A swiped page of the book page selects its tab.
 */
public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final BookInfoActivity activity;

    public PageChangeListener(BookInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.tabLayout.selectTab(activity.tabLayout.getTabAt(position));
    }
}
