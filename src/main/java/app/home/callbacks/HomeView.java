/*
 * Declares the screen operations the home presenter's network callbacks call to render each part
 * of the loaded home data, along with progress and snackbar messages. MainDataCallback fills most
 * sections from one response, while ProfileCallback and SettingCallback each refresh a single
 * part.
 */
package app.home.callbacks;

import com.selveno.baghstore.Models.BannerModel;
import com.selveno.baghstore.Models.BookModel;
import com.selveno.baghstore.Models.CategoryModel;
import com.selveno.baghstore.Models.NewsModel;
import com.selveno.baghstore.Models.PhysicalProductsModel;
import com.selveno.baghstore.Models.ProfileModel;
import com.selveno.baghstore.Models.SettingModel;
import com.selveno.baghstore.Models.WriterModel;

import java.util.List;

import app.base.BaseView;

public interface HomeView extends BaseView {
    void showPopularBooks(List<BookModel> books);
    void showFreeBooks(List<BookModel> books);
    void showMonetaryBooks(List<BookModel> books);
    void showNewBooks(List<BookModel> books);
    void showCustomBooks(List<BookModel> books);
    void showBanners(List<BannerModel> banners);
    void showProfile(ProfileModel profile);
    void showCategories(List<CategoryModel> categorys);
    void showWriters(List<WriterModel> writers);
    void showNews(List<NewsModel> news);
    void showSettings(SettingModel setting);
    void showPhysicalProducts(PhysicalProductsModel physicalProduct);
    /**
     * Takes an Android View visibility constant: callers pass 0 to show the progress view and
     * View.GONE to hide it.
     */
    void setProgressVisibility(int visibility);
    void showSnackbar(String message);
}
