/*
 * Writer details screen operations driven by the info, books and like callbacks: writer data,
 * progress, books or empty state, snackbars.
 */
package writerdetails;

import com.selveno.baghstore.Models.BookModel;
import com.selveno.baghstore.Models.DetailsWriterModel;

import java.util.List;

import app.base.BaseView;

public interface WriterDetailsView extends BaseView {
    void onWriterLoaded(DetailsWriterModel model);

    void setProgressVisibility(int visibility);

    void onBooksEmpty();

    void showBooks(List<BookModel> books);

    void showSnackbar(String message);
}
