package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.example.baghstore.R;
import com.selveno.baghstore.Models.ReplyModel;

import java.util.List;

/**
 * Replies under a comment. Each row has the author, the date, expandable text and a like toggle.
 */
public final class ReplyAdapter extends RecyclerView.Adapter<ReplyAdapter.ReplyViewHolder> {

    public final List<ReplyModel> replies;
    public final CommentAdapter.CommentActionListener listener;

    public ReplyAdapter(List<ReplyModel> replies, CommentAdapter.CommentActionListener listener) {
        this.replies = replies;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // There is no null check, so the list must be non-null.
        return replies.size();
    }

    @NonNull
    @Override
    public ReplyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reply_comment, parent, false);
        return new ReplyViewHolder(view);
    }

    /*----------------------------------- View Holder------------------------------------------------------------*/
    @Override
    public void onBindViewHolder(@NonNull ReplyViewHolder holder, int position) {
        List<ReplyModel> list = replies;

        ReplyModel model = list.get(position);
        String username = model.getUsername();

        // An empty username is replaced by a fixed anonymous label. A null username throws.
        if (username.equals("")) {
            username = "ناشناس";
        }

        holder.nameText.setText(username);
        holder.dateText.setText(model.getDate());

        // The expand and collapse labels are set on every bind, before the text, so they apply to
        // that text.
        holder.replyText.setTrimExpandedText("کمتر");
        holder.replyText.setTrimCollapsedText("بیشتر");
        // The description is trimmed and then one space is appended. A null description throws.
        holder.replyText.setText(model.getDescription().trim() + " ");
        // The count is joined to the label with no space; for example, 5 gives "5" followed
        // directly by the label.
        String temp = model.getCountLike() + "موافقت";
        holder.likeCountText.setText(temp);

        // Only the exact string "1" shows the filled icon. Both branches set the icon, so a
        // recycled row never keeps the previous like state.
        if (model.getUserLikeReply().equals("1")) {
            holder.likeImage.setImageResource(R.drawable.ic_like_fill);
        } else {
            holder.likeImage.setImageResource(R.drawable.ic_like_fill_out);
        }

        // This is the same element as model and is passed to the click listener.
        ReplyModel reply = list.get(position);
        holder.likeImage.setOnClickListener(new TaggedClickListener(holder, 3, reply));

    }

    public final class ReplyViewHolder extends RecyclerView.ViewHolder {
        // gives TaggedClickListener (kind 3) the adapter's listener
        final ReplyAdapter adapter = ReplyAdapter.this;

        public TextView dateText ,nameText ,likeCountText;
        public ReadMoreTextView replyText;
        public ImageView likeImage;

        public ReplyViewHolder(@NonNull View itemView) {
            super(itemView);

            dateText = itemView.findViewById(R.id.textView_date);
            nameText = itemView.findViewById(R.id.textView_name);
            likeCountText = itemView.findViewById(R.id.textView_number_liked);
            replyText = itemView.findViewById(R.id.textView_reply);
            likeImage = itemView.findViewById(R.id.imageView_like);

        }
    }


}
