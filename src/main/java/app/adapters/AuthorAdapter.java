/*
 * Binds a list of WriterModel entries into item_author rows. Each row shows the writer's name and
 * a circle-cropped image loaded by Glide, and gets a ClickHandler2 built with code 1 and that
 * writer. The constructor stores the callback in a static field, so the adapter created most
 * recently sets the listener for all instances. A null list gives zero rows.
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

import app.home.callbacks.BookClickHandler;
import app.ui.clicks.ClickHandler2;

import java.util.List;

public final class AuthorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static and shared by every AuthorAdapter; each constructor call overwrites it.
     * AuthorCallback declares no methods.
     */
    public static AuthorCallback listener;
    public final List<WriterModel> writers;

    @Override
    public final int getItemCount() {
        List<WriterModel> writerList = this.writers;
        // onBindViewHolder reads the list without a null check and relies on this zero count, so
        // no row is bound when the list is null.
        return writerList == null ? 0 : writerList.size();
    }

    public AuthorAdapter(BookClickHandler authorCallback, List<WriterModel> writers) {
        listener = authorCallback;
        this.writers = writers;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_author, parent, false);
        return new AuthorViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AuthorViewHolder authorHolder = (AuthorViewHolder) holder;
        // position stays within 0 to getItemCount() - 1, so the list lookup does not go out of
        // range.
        WriterModel writer = writers.get(position);
        String authorName = writer.getWriterName();
        authorHolder.nameView.setText(authorName);
        View view = authorHolder.itemView;
        ((RequestBuilder) Glide.with(view).load(writer.getWriterImage()).circleCrop()).into(authorHolder.imageView);
        // A new listener is made on each bind, so a recycled row always carries the writer it now
        // shows.
        view.setOnClickListener(new ClickHandler2(1,writer));
    }

    public static final class AuthorViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_INDEX = 0;
        public final TextView nameView;
        public final ImageView imageView;

        public AuthorViewHolder(View view) {
            super(view);
            this.nameView = (TextView) view.findViewById(R.id.text_name_author);

            this.imageView = (ImageView) view.findViewById(R.id.img_author);
        }
    }

    public interface AuthorCallback {
    }
}
