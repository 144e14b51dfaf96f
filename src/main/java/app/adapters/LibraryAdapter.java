/*
 * Shows the user's library books from an AsyncListDiffer list in rows inflated from item_library.
 * The diff treats two entries as the same book when their image URLs match and compares contents
 * with equals. Each row gets a row click, an unavailable-icon click and a read-button click. The
 * read button is labelled for update or read by getCondition. The constructor stores its listener
 * in the static actionListener. TaggedClickListener casts that listener to LibraryFragment to open
 * a book, so the object passed in must be one.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.baghstore.R;
import com.selveno.baghstore.Models.LibraryModel;

import app.ui.clicks.ClickHandler;

public final class LibraryAdapter extends RecyclerView.Adapter {
    /**
     * Static and shared by every instance; each constructor call replaces it.
     */
    public static LibraryActionListener actionListener;

    public static final class LibraryViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_INDEX = 0;

        public Button readButton;
        public TextView authorView;
        public ImageView coverImage;
        public TextView conditionView;
        public TextView nameView;
        public ImageView unavailableIcon;

        public LibraryViewHolder(View itemView) {
            super(itemView);
            this.nameView = itemView.findViewById(R.id.textView_book_name);
            this.coverImage = itemView.findViewById(R.id.img_book);
            this.readButton = itemView.findViewById(R.id.btn_read);
            this.unavailableIcon = itemView.findViewById(R.id.img_un_active);
            this.authorView = itemView.findViewById(R.id.textView_author_name);
            this.conditionView = itemView.findViewById(R.id.textView_condition);
        }
    }

    public interface LibraryActionListener {
    }

    public static final DiffUtil.ItemCallback<LibraryModel> diffCallback = new DiffUtil.ItemCallback<LibraryModel>() {
        @Override
        public boolean areContentsTheSame(LibraryModel oldItem, LibraryModel newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areItemsTheSame(LibraryModel oldItem, LibraryModel newItem) {
            // Item identity rests only on the cover image URL, so two books with the same image
            // are treated as one item when diffing.
            return oldItem.getBook_img().equals(newItem.getBook_img());
        }
    };
    /**
     * Built at field initialisation with this adapter. Diffs run off the main thread, and the
     * resulting updates are dispatched to this adapter.
     */
    public final AsyncListDiffer<LibraryModel> differ = new AsyncListDiffer<>(this, diffCallback);

    public LibraryAdapter(LibraryActionListener listener) {
        actionListener = listener;
    }

    @Override
    public int getItemCount() {
        // The differ's current list is empty until a list is submitted, so the count starts at
        // zero.
        return differ == null ? 0 : differ.getCurrentList().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        int i = R.layout.item_library;
        return new LibraryViewHolder(from.inflate(i, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        LibraryViewHolder itemHolder = (LibraryViewHolder) viewHolder;

        LibraryModel libraryModel = differ.getCurrentList().get(i);
        itemHolder.nameView.setText(libraryModel.getBook_name());
        itemHolder.authorView.setText(libraryModel.getWriterName());
        Glide.with(viewHolder.itemView)
                .load(libraryModel.getBook_img())
                .into(itemHolder.coverImage);
        // "free" shows "رایگان"; any other type shows "خریداری شده".
        itemHolder.conditionView.setText((libraryModel.getUser_book_type().equals("free") ? "رایگان" : "خریداری شده"));
        viewHolder.itemView.setOnClickListener(new NavigationClickListener(1, libraryModel));
        // Row taps and taps on the unavailable icon get separate handlers, each of kind 1 with the
        // same model.
        itemHolder.unavailableIcon.setOnClickListener(new ClickHandler(1, libraryModel));

        // Only "update" shows the update label; any other condition shows the read label, also
        // on a recycled row. The "update" text is matched by TaggedClickListener to flag an update
        // before opening the book.
        if (libraryModel.getUser_book_type() != null && libraryModel.getCondition().equals("read")) {
            itemHolder.readButton.setText("خواندن رمان");
        } else if (libraryModel.getUser_book_type() != null && libraryModel.getCondition().equals("update")) {
            itemHolder.readButton.setText("بروزرسانی رمان");
        } else {
            itemHolder.readButton.setText("خواندن رمان");
        }

        // Kind 1 reads this button's text when clicked, so it must run after the label above is
        // set.
        itemHolder.readButton.setOnClickListener(new TaggedClickListener(itemHolder, 1, libraryModel));
    }
}
