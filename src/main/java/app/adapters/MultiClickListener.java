/*
 * Click listener whose type code picks one action on target and item. Code 0 passes a book id to a
 * HomeBookAdapter.BookClickListener. Code 1 expands or collapses a comment's replies. Code 2 opens
 * a message group's details. Any other code asks a BasketAdapter's listener to select a book,
 * using the stored token. target and item must have the types the chosen branch casts to.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.selveno.baghstore.MessageDetails.MessageDetailsActivity;
import com.selveno.baghstore.Models.BookMainModel;
import com.selveno.baghstore.Models.BookModel;
import com.selveno.baghstore.Models.CommentModel;
import com.selveno.baghstore.Models.MessageModel;

import app.ui.AppState;

public final class MultiClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object item;

    public MultiClickListener(Object target, int type, Object item) {
        this.type = type;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                HomeBookAdapter.BookClickListener bookClick = (HomeBookAdapter.BookClickListener) target;
                bookClick.onBookClick(((BookModel) item).getBookId());
                break;
            case 1:
                CommentAdapter.CommentViewHolder commentViewHolder = (CommentAdapter.CommentViewHolder) target;
                CommentModel comment = (CommentModel) item;
                // Replies toggle only on the "all" screen and when the reply count, compared as
                // text, is not "0"; every other case calls onHide.
                if (commentViewHolder.adapter.screenType.equals("all") && !comment.getCountReply().equals("0")) {
                    // The label text is the only record of state. The collapsed label set in the
                    // else branch contains the word tested here, so the list opens when that word
                    // is present. Example: count "3" gives the collapsed label "مشاهده 3پاسخ".
                    if (commentViewHolder.showAnswers.getText().toString().contains("مشاهده")) {
                        commentViewHolder.repliesList.setVisibility(View.VISIBLE);
                        commentViewHolder.showAnswers.setText("بستن پاسخ ها");
                    } else {
                        commentViewHolder.repliesList.setVisibility(View.GONE);
                        commentViewHolder.showAnswers.setText("مشاهده " + comment.getCountReply() + "پاسخ");
                    }
                } else {
                    commentViewHolder.adapter.replyListener.onHide();
                }

                break;
            case 2:
                MessageAdapter.MessageViewHolder messageViewHolder = (MessageAdapter.MessageViewHolder) target;
                MessageModel messageModel = (MessageModel) item;
                // The group id travels through shared AppState; the subject goes as the "title"
                // extra.
                AppState.messageGroupId = messageModel.getMessageGroupId();
                // The row's own context is the MessageActivity that shows the list.
                Context context = messageViewHolder.itemView.getContext();
                Intent intent = new Intent(context, MessageDetailsActivity.class);
                intent.putExtra("title", messageModel.getMessageGroupSubject());
                context.startActivity(intent);
                break;
            default:
                BasketAdapter basketAdapter = (BasketAdapter) target;
                BookMainModel bookModel = (BookMainModel) item;
                // AppState.token is read at click time, so it must be set before the basket row is
                // tapped.
                basketAdapter.listener.onBookSelected(AppState.token, bookModel.getBookId());
        }
    }
}
