package app.adapters;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.util.PriceFormatter;

import com.bumptech.glide.Glide;
import com.example.baghstore.R;
import com.selveno.baghstore.Models.BookMainModel;

/**
 * Basket rows. The list lives in an AsyncListDiffer, so updates must be submitted through it.
 * Diffing runs off the main thread, and change notifications are posted back to this adapter.
 */
public final class BasketAdapter extends RecyclerView.Adapter <BasketAdapter.BasketViewHolder>{

    public final static DiffUtil.ItemCallback <BookMainModel> diffCallback = new BookDiffCallback();
    /**
     * Passing this adapter lets the differ dispatch insert, remove and change notifications to it
     * directly.
     */
    public final AsyncListDiffer<BookMainModel> basketList = new AsyncListDiffer<>(this, diffCallback);
    public final BasketListener listener;

    public BasketAdapter(BasketListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return basketList == null ? 0 : basketList.getCurrentList().size();
    }

    @NonNull
    @Override
    public BasketViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_basket, parent, false);
        return new BasketViewHolder(view);
    }

    /*----------------------------------- View Holder------------------------------------------------------------*/
    @Override
    public void onBindViewHolder(@NonNull BasketViewHolder holder, int position) {

        BookMainModel model = basketList.getCurrentList().get(position);
        // The value called bookId here is the book name, and it is what the row shows as the
        // title.
        String bookId = model.getBookName();

        holder.bookNameText.setText(bookId);
        holder.writerText.setText(model.getWriterName());

        // The main price line shows the value from getDiscount(). The struck-through line shows
        // getBookPrice() only when a discount applies.
        String bookPrice = PriceFormatter.formatPrice(model.getDiscount());
        holder.priceText.setText(bookPrice);

        // Only the exact string "0" hides the discount block, and a null percent throws. Both
        // branches set visibility so a recycled row does not keep the previous state.
        if (!model.getDiscountPercent().equals("0")) {
            holder.discountGroup.setVisibility(View.VISIBLE);
            String fee = PriceFormatter.formatPrice(model.getBookPrice());
            holder.discountPriceText.setText(fee);
            // For example, "15" is shown as "15 %".
            String discountPercent = model.getDiscountPercent()+" %";
            holder.discountPercentText.setText(discountPercent);
        } else {
            holder.discountGroup.setVisibility(View.GONE);
        }

        Glide.with(holder.itemView)
                .load(model.getBookImg())
                .into(holder.bookImage);

        holder.itemView.setOnClickListener(new TaggedClickListener(
                this, 2, model));

        holder.unactiveButton.setOnClickListener(new MultiClickListener(
                this, 3, model
        ));

    }

    public final class BasketViewHolder extends RecyclerView.ViewHolder {

        public final TextView bookNameText ,writerText ,priceText ;
        public final TextView discountPriceText ,discountPercentText;
        public final ImageView bookImage ,unactiveButton;
        public final Group discountGroup;

        public BasketViewHolder(@NonNull View itemView) {
            super(itemView);

            discountPriceText = itemView.findViewById(R.id.txt_price_discount);
            // The strike-through is set once when the holder is created and stays with the view
            // across rebinds.
            discountPriceText.setPaintFlags(discountPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            discountPercentText = itemView.findViewById(R.id.textView_discount);
            bookNameText = itemView.findViewById(R.id.textView_book_name);
            writerText = itemView.findViewById(R.id.txt_writer);
            bookImage = itemView.findViewById(R.id.img_book);
            priceText = itemView.findViewById(R.id.txt_price);
            unactiveButton = itemView.findViewById(R.id.img_un_active);
            discountGroup = itemView.findViewById(R.id.group_discount);

        }
    }

    /**
     * One check compares whole models with equals(). The other compares only image URLs, and a
     * null image URL on the old item throws there.
     */
    private static final class BookDiffCallback extends DiffUtil.ItemCallback <BookMainModel> {

        @Override
        public boolean areContentsTheSame(@NonNull BookMainModel oldItem, @NonNull BookMainModel newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areItemsTheSame(@NonNull BookMainModel oldItem,@NonNull BookMainModel newItem) {
            return oldItem.getBookImg().equals(newItem.getBookImg());
        }
    }

    public interface BasketListener {
        void onBookSelected(String bookId ,String type);
        void onBookRemoved(String bookId);
    }

}
