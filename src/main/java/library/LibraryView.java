/*
 * Screen operations the library presenter and its callbacks call: progress and download
 * indicators, the list, errors, writing a downloaded body, and the validation result.
 */
package library;

import com.selveno.baghstore.Models.LibraryModel;

import java.util.List;

import app.base.BaseView;
import okhttp3.ResponseBody;

/**
 * The library tab as LibraryPresenter sees it (LibraryFragment).
 */
public interface LibraryView extends BaseView {
    void setProgressVisibility(int visibility);

    void showLibrary(List<LibraryModel> libraryList);

    void showDownloading();

    void hideDownloading();

    void showError(String message);

    void saveBook(ResponseBody responseBody);

    void onBookValidated(boolean isHasAccess);
}
