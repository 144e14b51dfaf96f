/*
 * Shows BookModel books in rows inflated from item_books_in_home. A book with a price shows the
 * price group and hides the free label; a null or "0" price does the reverse. The price text comes
 * from getDiscount with thousands grouping. Only the first category tag stays visible, a non-zero
 * discount percent shows a struck-through price from PriceFormatter.formatPrice, and the row click
 * hands the adapter's listener and the model to MultiClickListener with kind 0.
 */
package app.adapters;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.baghstore.R;
import com.selveno.baghstore.Models.BookModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;
import app.util.PriceFormatter;

public final class HomeBookAdapter extends RecyclerView.Adapter {
    public final BookClickListener listener;
    public final List<BookModel> models;

    public interface BookClickListener {
        void onBookClick(String str);
    }

    @Override
    public int getItemCount() {
        return models == null ? 0 : models.size();
    }

    /**
     * A static nested class, so unlike BookListAdapter's holder it keeps no reference to the
     * adapter.
     */
    public static final class HomeBookViewHolder extends RecyclerView.ViewHolder {
        public TextView bookName;
        public ImageView coverImage;
        public Group discountGroup;
        public TextView discountPercent;
        public TextView discountedPrice;
        public TextView freeLabel;
        public Group priceGroup;
        public TextView priceView;
        public TextView rateView;
        public TextView tag1;
        public TextView tag2;
        public TextView tag3;
        public TextView writerName;

        public HomeBookViewHolder(View itemView) {
            super(itemView);
            this.bookName = itemView.findViewById(R.id.textView_name_book);
            this.writerName = itemView.findViewById(R.id.textView_author_name);
            this.coverImage = itemView.findViewById(R.id.image_book);
            this.priceGroup = itemView.findViewById(R.id.group_price);
            this.discountGroup = itemView.findViewById(R.id.group_discount);
            this.freeLabel = itemView.findViewById(R.id.textView_free_title);
            this.priceView = itemView.findViewById(R.id.textView_price);
            this.rateView = itemView.findViewById(R.id.textView_numerical_rate);
            this.discountedPrice = itemView.findViewById(R.id.textView_discounted_price);
            // The strike-through is set once at creation and stays for every rebind.
            this.discountedPrice.setPaintFlags(discountedPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            this.discountPercent = itemView.findViewById(R.id.textView_discount);
            this.tag1 = itemView.findViewById(R.id.textView_tag1);
            this.tag2 = itemView.findViewById(R.id.textView_tag2);
            this.tag3 = itemView.findViewById(R.id.textView_tag3);
        }
    }

    public HomeBookAdapter(BookClickListener bookClickListener, List<BookModel> list) {
        this.listener = bookClickListener;
        this.models = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        int i = R.layout.item_books_in_home;
        return new HomeBookViewHolder(from.inflate(i, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BookModel bookModel = models.get(i);
        // A null price counts as free, the same as "0".
        if (bookModel.getBookPrice() != null && !bookModel.getBookPrice().equals("0")) {
            HomeBookViewHolder itemHolder = (HomeBookViewHolder) viewHolder;
            // INVISIBLE rather than GONE keeps the free label's space, so the row layout does not
            // shift between paid and free books.
            itemHolder.freeLabel.setVisibility(View.INVISIBLE);
            itemHolder.priceGroup.setVisibility(View.VISIBLE);
            String discount = bookModel.getDiscount();
            // Empty text or text containing "0.00" shows "0". A whole number such as "25000"
            // becomes "25,000" in the default locale. Text that parseInt rejects is shown
            // unchanged.
            if (discount.length() == 0 || StringsKt.contains(discount, "0.00", false)) {
                discount = "0";
            } else {
                try {
                    discount = String.format("%,d", Integer.parseInt(discount));
                } catch (Throwable e) {
                    // not a whole number: the text is shown as it is
                }
            }
            // No space is put before the currency word, giving for example "25,000تومان".
            itemHolder.priceView.setText(discount + "تومان");
        } else {
            HomeBookViewHolder itemHolder2 = (HomeBookViewHolder) viewHolder;
            itemHolder2.freeLabel.setVisibility(View.VISIBLE);
            itemHolder2.priceGroup.setVisibility(View.INVISIBLE);
        }
        HomeBookViewHolder itemHolder3 = (HomeBookViewHolder) viewHolder;
        itemHolder3.bookName.setText(bookModel.getBookName());
        itemHolder3.writerName.setText(bookModel.getWriterName());
        Glide.with(viewHolder.itemView)
                .load(bookModel.getBookImg())
                .into(itemHolder3.coverImage);
        ArrayList arrayList = new ArrayList();
        arrayList.add(itemHolder3.tag1);
        arrayList.add(itemHolder3.tag2);
        arrayList.add(itemHolder3.tag3);
        PriceFormatter.bindTags(arrayList, bookModel.getCategoryName());
        ((TextView) arrayList.get(1)).setVisibility(View.GONE);
        ((TextView) arrayList.get(2)).setVisibility(View.GONE);
        // A null rate is written as "", so a recycled row never keeps the previous book's rate.
        if (bookModel.getBookRate() != null) {
            itemHolder3.rateView.setText(bookModel.getBookRate());
        } else {
            itemHolder3.rateView.setText("");
        }
        if (bookModel.getDiscountPercent() != null && !bookModel.getDiscountPercent().equals("0")) {
            itemHolder3.discountGroup.setVisibility(View.VISIBLE);
            // The formatted price is shown as returned, with no currency word added here.
            itemHolder3.discountedPrice.setText(PriceFormatter.formatPrice(bookModel.getBookPrice()));
            itemHolder3.discountPercent.setText(bookModel.getDiscountPercent() + " %");
        } else {
            itemHolder3.discountGroup.setVisibility(View.GONE);
        }
        // Kind 0 with this adapter's listener and the bound model. A new listener is made on each
        // bind.
        viewHolder.itemView.setOnClickListener(new MultiClickListener(listener, 0, bookModel));
    }
}
