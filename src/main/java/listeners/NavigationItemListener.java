package listeners;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.example.baghstore.R;
import com.google.android.material.navigation.NavigationBarView;
import com.selveno.baghstore.Main.MainActivity;

/**
 * The bottom navigation of MainActivity: each tab shows its page of the pager, whose pages are
 * [0 More, 1 Basket, 2 Library, 3 Home]. The pager does not animate between pages.
 */
public final class NavigationItemListener implements NavigationBarView.OnItemSelectedListener {
    public final MainActivity activity;

    /** kind 4, the main screen's tabs, is the only kind there is. */
    public NavigationItemListener(int kind, MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        int page = id == R.id.tab_more ? 0 : id == R.id.tab_basket ? 1 : id == R.id.tab_library ? 2 : 3;
        activity.getMainViewPager().setCurrentItem(page, false);
        return true;
    }
}
