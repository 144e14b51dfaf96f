/*
 * One click listener for four row actions, chosen by the type code. Code 0 toggles a writer's
 * like, 1 forwards a book click, 2 toggles a comment like, and any other value opens the writer
 * details screen. Each branch casts holder and item to an adapter-specific holder and model, so
 * both must match the code or a ClassCastException is thrown. Writer likes also update the shared
 * AppState.writerLikeCount.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.baghstore.R;
import com.selveno.baghstore.BookInfo.BookInfoActivity;
import com.selveno.baghstore.Models.BookMainModel;
import com.selveno.baghstore.Models.CommentModel;
import com.selveno.baghstore.Models.DetailsWriterModel;
import com.selveno.baghstore.Models.WriterModel;
import com.selveno.baghstore.WriterDetails.WriterDetailsActivity;

import app.ui.AppState;

public final class ItemActionClickListener implements View.OnClickListener {
    public final int type;
    public final RecyclerView.ViewHolder holder;
    public final Object item;

    public ItemActionClickListener(RecyclerView.ViewHolder holder, Object item, int type) {
        this.type = type;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                WriterAdapter.WriterViewHolder writerViewHolder = (WriterAdapter.WriterViewHolder) holder;
                WriterModel writer = (WriterModel) item;
                // Only "1" counts as liked; any other value, "0" included, takes the like branch.
                // Example: "1" with 5 likes becomes "0" with 4 and an outlined heart.
                if (writer.getUserLike().equals(("1"))) {
                    writer.setUserLike("0");
                    // The new count goes to both the model and AppState.writerLikeCount, and the
                    // label reads it back from AppState.
                    writer.setCountWriterLike(AppState.writerLikeCount = writer.getCountWriterLike() - 1);
                    writerViewHolder.likesCountView.setText(String.valueOf(AppState.writerLikeCount));
                    writerViewHolder.likeButton.setImageResource(R.drawable.ic_favorite_border);

                } else {
                    writer.setUserLike("1");
                    writer.setCountWriterLike(AppState.writerLikeCount = writer.getCountWriterLike() + 1);
                    writerViewHolder.likesCountView.setText(String.valueOf(AppState.writerLikeCount));
                    writerViewHolder.likeButton.setImageResource(R.drawable.ic_favorite);

                }

                // The callback is told only after the local toggle. A writer id that is not
                // numeric throws NumberFormatException after the views have already changed.
                WriterAdapter.listener.onWriterSelected(Integer.parseInt(writer.getWriterId()));
                break;
            case 1:
                BookListAdapter.BookAllViewHolder bookAllViewHolder = (BookListAdapter.BookAllViewHolder) holder;
                BookMainModel bookMainModel = (BookMainModel) item;
                ((BookListAdapter) bookAllViewHolder.getBindingAdapter()).listener.onBookClick(bookMainModel.getBookId());
                break;
            case 2:
                CommentAdapter.CommentViewHolder commentViewHolder = (CommentAdapter.CommentViewHolder) holder;
                CommentModel comment = (CommentModel) item;
                // The listener gets the comment id before the toggle, whichever way the like goes.
                // Example: a liked comment with 3 likes drops to 2 and shows ic_like_fill_out.
                commentViewHolder.adapter.replyListener.onLike(comment.getComment_id());
                if (comment.getUserLikeComment()) {
                    comment.setCountLike(comment.getCountLike() - 1);
                    comment.setUserLikeComment(false);
                    commentViewHolder.likeImage.setImageResource(R.drawable.ic_like_fill_out);
                } else {
                    comment.setCountLike(comment.getCountLike() + 1);
                    comment.setUserLikeComment(true);
                    commentViewHolder.likeImage.setImageResource(R.drawable.ic_like_fill);
                }
                commentViewHolder.likeCount.setText("" + comment.getCountLike());
                break;
            default:
                WriterNameAdapter.WriterViewHolder viewHolder = (WriterNameAdapter.WriterViewHolder) holder;
                DetailsWriterModel writerModel = (DetailsWriterModel) item;
                // The writer id travels through shared AppState; only the name goes into the
                // Intent extras.
                AppState.writerId = writerModel.getWriterId();
                String authorName = writerModel.getWriterName();
                // viewHolder.listener serves as both the Intent context and the starter, so this
                // branch works only when it is a BookInfoActivity.
                Intent intent = new Intent(((BookInfoActivity) viewHolder.listener), WriterDetailsActivity.class);
                intent.putExtra("author_name", authorName);
                ((BookInfoActivity) viewHolder.listener).startActivity(intent);
                break;

        }
    }



}
