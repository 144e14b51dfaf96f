/*
 * The search screen's contract: the presenter's callbacks deliver found books and found writers
 * through these two methods.
 */
package search;

import com.selveno.baghstore.Models.BookMainModel;
import com.selveno.baghstore.Models.WriterModel;

import java.util.List;

import app.base.BaseView;

public interface SearchContract extends BaseView {
    void showBooks(List<BookMainModel> books);

    void showWriters(List<WriterModel> writers);
}
