/*
 * Screen contract for the comments feature. The callbacks in this package drive it, passing
 * Android visibility codes such as 0 and 8 to setProgressVisibility.
 */
package comments;

import com.selveno.baghstore.Models.CommentModel;

import java.util.List;

import app.base.BaseView;

public interface CommentsView extends BaseView {
    void showComments(List<CommentModel> allCommentsList);
    void setSubmitted(boolean isSubmitted);
    void setLoading(boolean success);
    void refreshComments();
    void hideLoading();
    void onCommentsLoaded(List<CommentModel> modelCommentList);
    void onCommentsUpdated();
    void setProgressVisibility(int visibility);
    void showShortMessage(String message);
    void showLongMessage(String message);
}
