/*
 * Shows comments in rows inflated from item_comment, each with its own nested list of replies. The
 * screenType passed in decides two things: "book_info" hides the send-answer label and uses the
 * short reply-count text, while other types show "پاسخ به" plus the user name. The Context
 * captured in onCreateViewHolder serves the nested LinearLayoutManager and is reached by
 * TaggedClickListener through the holder. Reply, like and show-answer taps go to
 * TaggedClickListener kind 0, ItemActionClickListener kind 2 and MultiClickListener kind 1. Reply
 * events from the nested list return to replyListener through CommentReplyListener.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.example.baghstore.R;
import com.selveno.baghstore.Models.CommentModel;
import com.selveno.baghstore.Models.ReplyModel;

import java.util.List;

public final class CommentAdapter extends RecyclerView.Adapter {
    public final List<CommentModel> comments;
    public final CommentActionListener replyListener;
    public final String screenType;
    /**
     * Set only in onCreateViewHolder, so it is null until the first holder is created;
     * RecyclerView always creates a holder before binding it.
     */
    public Context context;

    @Override
    public int getItemCount() {
        return comments == null ? 0 : comments.size();
    }

    public final class CommentViewHolder extends RecyclerView.ViewHolder {
        // gives the click listeners outside this adapter access to it
        final CommentAdapter adapter = CommentAdapter.this;
        public RecyclerView repliesList;
        public TextView showAnswers;
        public TextView likeCount;
        public TextView sendAnswer;
        public ImageView likeImage;
        public TextView nameView;
        public TextView dateView;
        public ReadMoreTextView replyText;
        public TextView ratingView;

        public CommentViewHolder(View itemView) {
            super(itemView);
            this.repliesList = itemView.findViewById(R.id.recycler_replies);
            this.showAnswers = itemView.findViewById(R.id.textView_show_answers);
            this.likeCount = itemView.findViewById(R.id.textView_number_liked);
            this.sendAnswer = itemView.findViewById(R.id.textView_send_answer);
            this.likeImage = itemView.findViewById(R.id.imageView_like);
            this.nameView = itemView.findViewById(R.id.textView_name);
            this.dateView = itemView.findViewById(R.id.textView_date);
            this.replyText = itemView.findViewById(R.id.textView_reply);
            this.ratingView = itemView.findViewById(R.id.textView_numerical_rate);
        }
    }

    public interface CommentActionListener {
        void onHide();

        void onLike(String replyId);

        void onReply(String replyId);
    }

    public CommentAdapter(List<CommentModel> comments, String type, CommentActionListener listener) {
        this.comments = comments;
        this.screenType = type;
        this.replyListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        this.context = viewGroup.getContext();
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        int i = R.layout.item_comment;
        return new CommentViewHolder(from.inflate(i, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CommentViewHolder itemHolder = (CommentViewHolder) viewHolder;

        if (comments.get(i) != null) {
            CommentModel commentModel = comments.get(i);
            String userName = commentModel.getUsername();
            // An empty name is shown as "ناشناس". The reply broadcast in TaggedClickListener still
            // sends the original empty name.
            if (userName.equals("")) userName = "ناشناس";
            // screenType is fixed for the adapter, so every row takes the same branch. INVISIBLE
            // keeps the label's space in the layout.
            if (screenType.equals("book_info")) {
                itemHolder.sendAnswer.setVisibility(View.INVISIBLE);
            } else {
                itemHolder.sendAnswer.setText("پاسخ به " + userName);
            }
            // Answers are hidden only when the reply count is "0" and the screen is "all"; a
            // recycled row shows them again.
            if (commentModel.getCountReply().equals("0") && screenType.equals("all")) {
                itemHolder.showAnswers.setVisibility(View.GONE);
            } else {
                itemHolder.showAnswers.setVisibility(View.VISIBLE);
            }
            itemHolder.nameView.setText(userName);
            // Keeps the text before the first space and turns each "-" into "/", so "YYYY-MM-DD
            // hh:mm" shows as "YYYY/MM/DD".
            itemHolder.dateView.setText(commentModel.getComment_date().split(" ")[0].replace("-", "/"));
            // These are the labels the ReadMoreTextView shows to collapse and to expand long text.
            itemHolder.replyText.setTrimExpandedText("کمتر");
            itemHolder.replyText.setTrimCollapsedText("بیشتر");
            // The description is trimmed, then a single trailing space is added before it is
            // shown.
            itemHolder.replyText.setText(commentModel.getComment_description().trim() + " ");
            // Concatenating with "" always hands setText a String, whatever type the getter
            // returns.
            itemHolder.ratingView.setText("" + commentModel.getComment_rate());
            if (commentModel.getUserLikeComment()) {
                itemHolder.likeImage.setImageResource(R.drawable.ic_like_fill);
            } else {
                itemHolder.likeImage.setImageResource(R.drawable.ic_like_fill_out);
            }
            itemHolder.likeCount.setText("" + commentModel.getCountLike());

            if (screenType.equals("book_info")) {
                itemHolder.showAnswers.setText(
                        commentModel.getCountReply() + " پاسخ"
                );
            } else {
                itemHolder.showAnswers.setText(
                        "مشاهده " + commentModel.getCountReply() + "پاسخ"
                );
            }

            // The replies list's visibility is not reset here. A recycled holder whose replies
            // were left open keeps them open and gets the close label.
            if (itemHolder.repliesList.getVisibility() == View.VISIBLE) {
                itemHolder.showAnswers.setText("بستن پاسخ ها");
            }

            List<ReplyModel> replyList = commentModel.getReply();
            // A new ReplyAdapter is built on each bind from the comment's reply list. Its reply
            // events are forwarded to this adapter's replyListener.
            ReplyAdapter adapter = new ReplyAdapter(replyList, new CommentReplyListener(itemHolder));
            itemHolder.repliesList.setAdapter(adapter);
            // Uses the context captured in onCreateViewHolder.
            itemHolder.repliesList.setLayoutManager(new LinearLayoutManager(context));

            // Reads the same element as commentModel above.
            CommentModel model = comments.get(i);
            itemHolder.showAnswers.setOnClickListener(new MultiClickListener(itemHolder, 1, model));
            itemHolder.likeImage.setOnClickListener(new ItemActionClickListener(itemHolder, model, 2));
            // Kind 0 broadcasts "HINT_REPLY" with this comment's user name and id.
            itemHolder.sendAnswer.setOnClickListener(new TaggedClickListener(itemHolder, 0, model));
        }
    }
}
