/*
 * Routes a click by kind, casting target and payload to the types that kind expects; a mismatched
 * pair throws ClassCastException. Kind 0 broadcasts a reply hint for a comment, kind 1 opens a
 * library book through LibraryFragment, and kind 2 asks a BasketAdapter's listener to remove a
 * book. Any other kind toggles a reply's like locally after reporting it.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import com.example.baghstore.R;
import com.selveno.baghstore.Models.BookMainModel;
import com.selveno.baghstore.Models.CommentModel;
import com.selveno.baghstore.Models.LibraryModel;
import com.selveno.baghstore.Models.ReplyModel;
import com.selveno.baghstore.MyLibrary.LibraryFragment;

import app.ui.AppState;
import app.ui.BaseApplication;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class TaggedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                CommentAdapter.CommentViewHolder holder = (CommentAdapter.CommentViewHolder) target;
                CommentModel commentModel = (CommentModel) payload;

                Intent intent = new Intent("HINT_REPLY");
                intent.putExtra("hint", commentModel.getUsername());
                intent.putExtra("comment_id", commentModel.getComment_id());

                // Uses the context the CommentAdapter captured in onCreateViewHolder. The
                // broadcast carries "hint" with the raw user name and "comment_id".
                LocalBroadcastManager
                        .getInstance(holder.adapter.context)
                        .sendBroadcast(intent);

                break;
            case 1:
                LibraryAdapter.LibraryViewHolder holder2 = (LibraryAdapter.LibraryViewHolder) target;
                LibraryModel libraryModel = (LibraryModel) payload;

                libraryModel.getBookFile();
                // Leaves the book version and page in static fields of BaseApplication for
                // whatever screen the book opens in.
                BaseApplication.lastMessage = libraryModel.getBook_version();
                BaseApplication.lastTitle = libraryModel.getUser_book_page();

                // The update label set by LibraryAdapter makes this true. It is never set back to
                // false here.
                if (holder2.readButton.getText().toString().contains("بروزرسانی")) {
                    AppState.isUpdate = true;
                }
                ((LibraryFragment) LibraryAdapter.actionListener).openBook(libraryModel.getCondition(), libraryModel.getUserPassword(), libraryModel.getBook_password(), libraryModel.getBook_id());

                break;
            case 2:
                BasketAdapter adapter = (BasketAdapter) target;
                BookMainModel basketModel = (BookMainModel) payload;
                // Only the book id reaches the basket listener.
                adapter.listener.onBookRemoved(basketModel.getBookId());
                break;


            default:
                ReplyModel replyModel = (ReplyModel) payload;

                ReplyAdapter.ReplyViewHolder replyHolder = (ReplyAdapter.ReplyViewHolder) target;
                // The reply's comment id is reported first; the like state is then flipped on the
                // model itself, so a later rebind shows the new state.
                replyHolder.adapter.listener.onReply(replyModel.getReplyCommentId());

                // Example: a liked reply ("1") with 4 likes becomes "0" with 3 likes, gets the
                // outline icon and shows "3 موافقت". An unliked one goes from 4 to 5 and gets the
                // filled icon.
                if (replyModel.getUserLikeReply().equals("1")) {
                    replyModel.setCountLike(replyModel.getCountLike() - 1);
                    replyModel.setUserLikeReply("0");
                    replyHolder.likeImage.setImageResource(R.drawable.ic_like_fill_out);
                } else {
                    replyModel.setCountLike(replyModel.getCountLike() + 1);
                    replyModel.setUserLikeReply("1");
                    replyHolder.likeImage.setImageResource(R.drawable.ic_like_fill);
                }
                replyHolder.likeCountText.setText(replyModel.getCountLike() + " موافقت");
        }
    }

    public TaggedClickListener(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
}
