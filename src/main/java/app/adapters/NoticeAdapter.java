package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.baghstore.R;
import com.selveno.baghstore.Models.NoticeModel;

import java.util.List;

/**
 * Notices with an unread highlight, an unread icon and an optional image.
 */
public final class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.NoticeViewHolder> {

    public final List<NoticeModel> notices;

    public Context context;

    /**
     * The parameter called messages is the notice list.
     */
    public NoticeAdapter(List<NoticeModel> messages) {
        this.notices = messages;
    }

    @Override
    public int getItemCount() {
        return notices == null ? 0 : notices.size();
    }

    @NonNull
    @Override
    public NoticeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept for the colour lookups and for Glide during binding.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice, parent, false);
        return new NoticeViewHolder(view);
    }

    /*----------------------------------- View Holder------------------------------------------------------------*/
    @Override
    public void onBindViewHolder(@NonNull NoticeViewHolder holder, int position) {

        List<NoticeModel> list = notices;

        // A null entry leaves the row as it was last bound.
        if (list.get(position) != null) {
            NoticeModel notice = list.get(position);

            // Only the exact string "unread" gets the white background and the icon, and a null
            // value throws. Each branch sets both background and icon, so recycled rows reset.
            if (notice.getRead().equals("unread")) {
                holder.layoutMain.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                holder.existMessageIcon.setVisibility(View.VISIBLE);
            } else {
                holder.layoutMain.setBackgroundColor(ContextCompat.getColor(context, R.color.background_main_layouts));
                holder.existMessageIcon.setVisibility(View.GONE);

            }

            holder.noticeText.setText(notice.getText());

            holder.dateText.setText(notice.getDate());

            // An empty image string falls back to the logo, and a null one throws. Setting the
            // logo also replaces any image Glide loaded into this recycled view earlier.
            if (!notice.getBookImg().equals("")) {
                // The load is tied to the context captured at view creation, so it follows that
                // context's lifecycle.
                Glide.with(context)
                        .load(notice.getBookImg())
                        .into(holder.noticeImage);
            } else {
                holder.noticeImage.setImageResource(R.drawable.ic_logo_dark);
            }
        }
    }

    public final class NoticeViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout layoutMain;
        public ImageView existMessageIcon ,noticeImage;
        public TextView noticeText ,dateText;

        public NoticeViewHolder(@NonNull View itemView) {
            super(itemView);

            layoutMain = itemView.findViewById(R.id.layout_notice_main);
            existMessageIcon = itemView.findViewById(R.id.image_exist_message);
            noticeImage = itemView.findViewById(R.id.img_notice);
            noticeText = itemView.findViewById(R.id.textView_notice);
            dateText = itemView.findViewById(R.id.textView_date);
        }
    }
}
