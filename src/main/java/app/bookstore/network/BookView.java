/*
 * The book page's contract toward BookPresenter's callbacks. Each answer arrives through its own
 * on...Loaded or on...Result method, and ApiClient posts these calls on the main thread.
 * setProgressVisibility and the message methods frame each request.
 */
package app.bookstore.network;

import com.selveno.baghstore.Models.BookInfoModel;
import com.selveno.baghstore.Models.BookModel;
import com.selveno.baghstore.Models.CommentModel;
import com.selveno.baghstore.Models.DetailsWriterModel;
import com.selveno.baghstore.Models.PdfInfoModel;
import com.selveno.baghstore.Models.ProfileModel;

import java.util.List;

import app.base.BaseView;
import okhttp3.ResponseBody;

/**
 * The book page as BookPresenter and its callbacks see it (BookInfoActivity).
 */
public interface BookView extends BaseView {
    void onBookInfoLoaded(BookInfoModel data);

    void onCommentsLoaded(List<CommentModel> comments);

    void onWritersLoaded(List<DetailsWriterModel> writers);

    void onRecommendedLoaded(List<BookModel> books);

    void onCommentPosted(boolean success);

    void onRemoveFromLibrary(boolean success);

    void onDeleteResult(boolean success);

    void onAddBasketResult(boolean success);

    void onPdfInfoLoaded(PdfInfoModel data);

    void onProfileLoaded(ProfileModel data);

    void hideLoading();

    /**
     * Takes a View visibility constant. Callers pass 0 (VISIBLE) when a request starts and 8
     * (GONE) when its answer or failure arrives.
     */
    void setProgressVisibility(int visibility);

    void showError(String message);

    void onFileDownloaded(ResponseBody body);

    void showDownloading();

    void hideDownloading();

    void showMessage(String message);
}
