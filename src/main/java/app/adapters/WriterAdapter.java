/*
 * Shows WriterModel rows in item_writer with name, circle-cropped image, biography, like count and
 * a filled or outlined heart. A row click goes through NavigationClickListener code 0, which
 * stores the writer id and reports the name. A heart click goes through ItemActionClickListener
 * code 0, which toggles the like and reports the id. Both reach the static WriterCallback set by
 * the most recent constructor. A null list gives no rows.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.example.baghstore.R;
import com.selveno.baghstore.Models.WriterModel;

import java.util.List;

public final class WriterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static and overwritten by each constructor. Both click listeners read it, so the callback of
     * the adapter created last receives all writer events.
     */
    public static WriterCallback listener;
    public final List<WriterModel> writers;

    @Override
    public final int getItemCount() {
        return this.writers == null ? 0 : this.writers.size();
    }

    public WriterAdapter(WriterCallback listener, List<WriterModel> writers) {
        this.writers = writers;
        WriterAdapter.listener = listener;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_writer, parent, false);
        return new WriterViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        List<WriterModel> writersList = writers;
        WriterViewHolder writerViewHolder = (WriterViewHolder) holder;
        WriterModel writerModel = writersList.get(position);
        View view = writerViewHolder.itemView;
        // A null entry skips the view updates, so a recycled holder keeps its earlier content.
        // Listeners are still attached below with the null item.
        if (writerModel != null) {
            writerViewHolder.nameView.setText(writerModel.getWriterName());
            ((RequestBuilder) Glide.with(view).load(writerModel.getWriterImage()).circleCrop()).into(writerViewHolder.labelImage);
            // The biography is trimmed and one space appended. Example: "  text\n" shows as "text
            // ".
            writerViewHolder.descriptionView.setText(writerModel.getWriterBiography().trim() + " ");
            writerViewHolder.likesCountView.setText(String.valueOf(writerModel.getCountWriterLike()));
            // Uses the same "1" test as ItemActionClickListener, so the initial heart matches what
            // a tap toggles from.
            if (writerModel.getUserLike().equals("1")) {
                writerViewHolder.likeButton.setImageResource(R.drawable.ic_favorite);
            } else {
                writerViewHolder.likeButton.setImageResource(R.drawable.ic_favorite_border);
            }
        }


        WriterModel item = writersList.get(position);
        // New listeners are made on each bind, so a recycled row acts on the writer it now shows.
        view.setOnClickListener(new NavigationClickListener(0, item));
        writerViewHolder.likeButton.setOnClickListener(new ItemActionClickListener(writerViewHolder, item, 0));
    }

    public static final class WriterViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView labelImage;
        public TextView descriptionView;
        public TextView likesCountView;
        public ImageView likeButton;

        public WriterViewHolder(View view) {
            super(view);
            this.likesCountView = (TextView) view.findViewById(R.id.textView_count_liked);
            this.likeButton = (ImageView) view.findViewById(R.id.img_liked);
            this.descriptionView = (TextView) view.findViewById(R.id.textView_description);
            this.labelImage = (ImageView) view.findViewById(R.id.img_all_writer_author_label);
            this.nameView = (TextView) view.findViewById(R.id.txt_all_writer_author_name);
        }
    }

    public interface WriterCallback {
        void onWriterSelected(int writerId);

        void onWriterNameClick(String writerName);
    }
}
