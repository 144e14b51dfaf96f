package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.baghstore.R;
import com.selveno.baghstore.Models.DetailsWriterModel;

import java.util.List;

/**
 * One clickable writer name per row. Clicks go through the listener that each holder carries.
 */
public final class WriterNameAdapter extends RecyclerView.Adapter<WriterNameAdapter.WriterViewHolder> {
    public final List<DetailsWriterModel> writers;
    public final WriterListener listener;

    public WriterNameAdapter(WriterListener listener, List<DetailsWriterModel> writers) {
        this.listener = listener;
        this.writers = writers;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list.
        return writers == null ? 0 : writers.size();
    }

    @NonNull
    @Override
    public WriterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_name_writer, parent, false);
        // The listener is handed to each holder so it travels with the view.
        return new WriterViewHolder(view, listener);
    }

    /*----------------------------------- View Holder------------------------------------------------------------*/
    @Override
    public void onBindViewHolder(@NonNull WriterViewHolder holder, int position) {
        List<DetailsWriterModel> list = writers;

        // A null entry leaves the row unbound, so a recycled row keeps its previous name and click
        // listener.
        if (list.get(position) != null) {
            DetailsWriterModel model = list.get(position);

            // A null name keeps whatever text the row already showed.
            if (model.getWriterName() != null)
                holder.writerNameText.setText(model.getWriterName());

            // Only the name text is clickable, not the whole row.
            holder.writerNameText.setOnClickListener(new ItemActionClickListener(holder, model, 3));
        }

    }

    public final static class WriterViewHolder extends RecyclerView.ViewHolder {
        public final static int writerAction = 0;
        public final TextView writerNameText;
        public final WriterListener listener;

        public WriterViewHolder(@NonNull View itemView, WriterListener listener) {
            super(itemView);
            this.listener = listener;
            writerNameText = itemView.findViewById(R.id.txt_writer_name);
        }
    }

    public interface WriterListener {
    }
}
