/*
 * Relays reply-row events for one comment row: onReply passes the id to the owning
 * CommentAdapter's replyListener, and onLike and onHide do nothing.
 */
package app.adapters;

public final class CommentReplyListener implements CommentAdapter.CommentActionListener {
    public final CommentAdapter.CommentViewHolder holder;

    @Override
    public void onReply(String commentId) {
        holder.adapter.replyListener.onReply(commentId);
    }

    @Override
    public void onLike(String replyId) {

    }

    @Override
    public void onHide() {

    }

    public CommentReplyListener(CommentAdapter.CommentViewHolder holder) {
        this.holder = holder;

    }
}
