package app.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.bookstore.network.TabFragment;

/**
 * Always two tabs. Both arguments must be set before the pager creates the fragments, because each
 * argument is read only when its fragment is made.
 */
public final class ProfileTabsAdapter extends FragmentStateAdapter {
     public String firstTabArg ,secondTabArg;

    public ProfileTabsAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 1: return new TabFragment(secondTabArg);
            // Every position other than 1, including 0, gets the first tab's argument.
            default: return new TabFragment(firstTabArg);
        }
    }

}
