/*
 * Background job that sends a comment reply. run builds the request from the key, id and text
 * given to the constructor and queues it, and CommentPostedCallback handles the reply. An error
 * while building the call is swallowed, so no callback fires.
 */
package comments;

import com.selveno.baghstore.Models.SuccessModel;

import retrofit2.Call;
import app.network.ApiClient;

public final class SubmitCommentTask implements Runnable {
    public final String key;
    public final String bookId;
    public final String comment;
    public final CommentsPresenter presenter;

    @Override
    public final void run() {
        String key = this.key;
        String bookId = this.bookId;
        String comment = this.comment;
        CommentsPresenter presenter = this.presenter;
        presenter.getClass();
        try {
            Call<SuccessModel> call = ApiClient.getApi().sendCommentReply(key, bookId, comment);
            call.enqueue(new CommentPostedCallback(presenter));
        } catch (Exception exception) {
            exception.getLocalizedMessage();
        }
    }

    /**
     * CommentsClickListener passes the user token, the replied-to comment's id and the trimmed
     * text, in that order.
     */
    public SubmitCommentTask(CommentsPresenter commentsPresenter, String key, String bookId, String comment) {
        this.presenter = commentsPresenter;
        this.key = key;
        this.bookId = bookId;
        this.comment = comment;
    }
}
