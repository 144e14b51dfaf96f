/*
 * Routes taps on the home screen's category tiles, picked by an int mode fixed at construction.
 * Book and product sections hand their type and title to the next screen through static AppState
 * fields and then start that activity. Mode 1 opens the first banner link and mode 2 opens search.
 */
package app.home.callbacks;

import android.content.Intent;
import android.view.View;

import com.selveno.baghstore.BookList.BooksActivity;
import com.selveno.baghstore.Home.HomeFragment;
import com.selveno.baghstore.Search.SearchActivity;
import com.selveno.baghstore.physicalProduct.PhysicalProductActivity;

import app.ui.AppState;
import app.ui.AppUtilsKt;

public final class CategoryClickListener implements View.OnClickListener {
    public final int mode;
    public final HomeFragment fragment;

    public CategoryClickListener(HomeFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        int i = mode;
        HomeFragment fragment = this.fragment;
        switch (i) {
            case 0: {
                // AppState is written before startActivity so the next screen starts with this section's type
                // and title.
                AppState.sectionType = "monetary";
                AppState.sectionTitle = "جدیدترین ها";
                fragment.startActivity(new Intent(fragment.getActivity(), BooksActivity.class));
                break;
            }
            case 1: {
                // Index 0 is the first banner URL; a null entry makes the tap do nothing.
                if (fragment.bannerUrls.get(0) != null) {
                    AppUtilsKt.openUrl(fragment.getContext(), fragment.bannerUrls.get(0));
                }
                break;
            }
            case 2: {
                Intent intent = new Intent(fragment.getContext(), SearchActivity.class);
                // The search screen gets the category "main" as an intent extra, not through
                // AppState.
                intent.putExtra("searchable_category", "main");
                fragment.startActivity(intent);
                break;
            }
            // Every mode other than 0, 1 and 2 lands here and opens the stationery products
            // screen.
            default: {
                AppState.sectionType = "stationery";
                AppState.sectionTitle = "محصولات خاص";
                fragment.startActivity(new Intent(fragment.getActivity(), PhysicalProductActivity.class));
                break;
            }
        }
    }
}
