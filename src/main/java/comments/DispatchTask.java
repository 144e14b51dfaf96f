/*
 * Runnable run on a background thread that issues the comment-list request and queues
 * CommentsCallback for the reply. It carries an untyped target, three arguments and a task type.
 * Only type 0 is handled; any other type does nothing.
 */
package comments;

import com.selveno.baghstore.Models.CommentModel;

import java.util.List;

import retrofit2.Call;
import app.network.ApiClient;

/**
 * Loads a book's comments (taskType 0, CommentsActivity): target is the CommentsPresenter, the
 * arguments are the user's token, the book id and the key ("all").
 */
public final class DispatchTask implements Runnable {
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object target;
    /**
     * Any value other than 0 makes run a no-op.
     */
    public final int taskType;

    @Override
    public final void run() {
        int n = this.taskType;
        Object obj = this.target;
        switch (n) {
            case 0: {
                CommentsPresenter commentsPresenter = (CommentsPresenter) obj;
                String userId = (String) this.arg1;
                String bookId = (String) this.arg2;
                String sortKey = (String) this.arg3;
                commentsPresenter.getClass();
                try {
                    // enqueue returns at once and the reply arrives later in CommentsCallback. An
                    // error while building the call is swallowed, and then no callback runs.
                    Call<List<CommentModel>> call = ApiClient.getApi().getBookComments(userId, bookId, sortKey);
                    call.enqueue(new CommentsCallback(commentsPresenter));
                    return;
                } catch (Exception exception) {
                    exception.getLocalizedMessage();
                    return;
                }
            }
        }
    }

    /**
     * Argument order is target, then the three request arguments, then the type. For type 0, run
     * casts these to CommentsPresenter and Strings, so wrong types throw ClassCastException on the
     * worker thread.
     */
    public DispatchTask(Object object, Object object2, Object object3, Object object4, int n) {
        this.taskType = n;
        this.target = object;
        this.arg1 = object2;
        this.arg2 = object3;
        this.arg3 = object4;
    }
}
