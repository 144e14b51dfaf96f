/*
 * Routes taps on home section headers and banners, picked by an int mode fixed at construction.
 * Book and product sections set static AppState type and title and then start their list activity.
 * Mode 1 opens the second banner link.
 */
package app.home.callbacks;

import android.content.Intent;
import android.view.View;

import com.selveno.baghstore.BookList.BooksActivity;
import com.selveno.baghstore.Home.HomeFragment;
import com.selveno.baghstore.physicalProduct.PhysicalProductActivity;

import app.ui.AppState;
import app.ui.AppUtilsKt;

public final class SectionClickListener implements View.OnClickListener {
    public final int mode;
    public final HomeFragment fragment;

    public SectionClickListener(HomeFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        int i = mode;
        HomeFragment fragment = this.fragment;
        switch (i) {
            case 0: {
                // These shared AppState fields must be set before startActivity, because they replace intent
                // extras here.
                AppState.sectionType = "new";
                AppState.sectionTitle = " تازه ترین های بروزرسانی شده";
                fragment.startActivity(new Intent(fragment.getActivity(), BooksActivity.class));
                break;
            }
            case 1: {
                // Index 1 is the second banner URL; a null entry makes the tap do nothing.
                if (fragment.bannerUrls.get(1) != null) {
                    AppUtilsKt.openUrl(fragment.getContext(), fragment.bannerUrls.get(1));
                }
                break;
            }
            case 2: {
                // Mode 2 opens the book list with the popular section type.
                AppState.sectionType = "popular";
                AppState.sectionTitle = "محبوب ترین ها";
                fragment.startActivity(new Intent(fragment.getActivity(), BooksActivity.class));
                break;
            }
            // Every mode other than 0, 1 and 2 opens the physical books screen.
            default: {
                AppState.sectionType = "physical";
                AppState.sectionTitle = "کتاب های چاپی";
                fragment.startActivity(new Intent(fragment.getActivity(), PhysicalProductActivity.class));
                break;
            }
        }
    }
}
