/*
 * Shows a list of BookMainModel books in rows inflated from item_book_all. Each bind writes the
 * price line, a struck-through full price and percentage shown only for a non-zero discount
 * percent, the rate, name, writer, the Glide-loaded cover and up to three category tags. It also
 * attaches an ItemActionClickListener for the row. The price line reads "رایگان" when getBookPrice
 * is "0"; otherwise it shows getDiscount with thousands grouping. Rows come straight from the list
 * passed to the constructor.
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
import com.selveno.baghstore.Models.BookMainModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;
import app.util.PriceFormatter;

public final class BookListAdapter extends RecyclerView.Adapter {
    public final BookAllClickListener listener;
    public final List<BookMainModel> models;

    public interface BookAllClickListener {
        void onBookClick(String str);
    }

    /**
     * An inner class, so each holder keeps a reference to the adapter that created it.
     */
    public final class BookAllViewHolder extends RecyclerView.ViewHolder {
        public Group categoryGroup;
        public TextView categoryDiscount;
        public TextView discountPrice;
        public TextView priceView;
        public TextView rateView;
        public TextView tag1;
        public TextView tag2;
        public TextView tag3;
        public TextView bookName;
        public TextView writerName;
        public ImageView coverImage;

        public BookAllViewHolder(View view) {
            super(view);
            this.categoryGroup = view.findViewById(R.id.group_category);
            this.categoryDiscount = view.findViewById(R.id.textView_discount_category);
            this.discountPrice = view.findViewById(R.id.txt_discount_item);
            // The strike-through flag is added once when the holder is created, so it stays
            // through every later rebind of this view.
            this.discountPrice.setPaintFlags(discountPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            this.priceView = view.findViewById(R.id.txt_price_item);
            this.rateView = view.findViewById(R.id.textView_numerical_rate);
            this.tag1 = view.findViewById(R.id.textView_tag1);
            this.tag2 = view.findViewById(R.id.textView_tag2);
            this.tag3 = view.findViewById(R.id.textView_tag3);
            this.bookName = view.findViewById(R.id.textView_book_name);
            this.writerName = view.findViewById(R.id.txt_writer);
            this.coverImage = view.findViewById(R.id.image_book_cover);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        int i = R.layout.item_book_all;
        return new BookAllViewHolder(from.inflate(i, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BookAllViewHolder itemHolder = (BookAllViewHolder) viewHolder;
        BookMainModel bookModel = models.get(i);
        // A null entry is skipped, and the row keeps whatever its views showed from an earlier
        // bind.
        if (bookModel != null) {
            String bookPrice = bookModel.getBookPrice();
            String formattedPrice = "0";
            if (bookPrice.equals("0")) {
                itemHolder.priceView.setText("رایگان");
            } else {
                String discount = bookModel.getDiscount();
                // Empty text or any text containing "0.00", such as "150.00", is shown as "0".
                if (discount.length() == 0 || StringsKt.contains(discount, "0.00", false)) {
                    discount = "0";
                } else {
                    try {
                        // "%,d" groups digits with the default locale's separator, for example
                        // "25000" becomes "25,000". Text that parseInt rejects, such as "12.5" or
                        // a value above Integer.MAX_VALUE, is shown unchanged.
                        discount = String.format("%,d", Integer.parseInt(discount));
                    } catch (Throwable e) {
                        // not a whole number: the text is shown as it is
                    }
                }
                itemHolder.priceView.setText("قیمت رمان : " + discount + " تومان");
            }
            // A percent of "20" shows the group with "20 %". A null or "0" percent hides the whole
            // group with GONE.
            if (bookModel.getDiscountPercent() != null && !bookModel.getDiscountPercent().equals("0")) {
                itemHolder.categoryGroup.setVisibility(View.VISIBLE);
                String fullPrice = bookModel.getBookPrice();
                // An empty full price, or one containing "0.00", keeps the "0" default set above,
                // giving "0 تومان".
                if (fullPrice.length() != 0 && !StringsKt.contains(fullPrice, "0.00", false)) {
                    try {
                        formattedPrice = String.format("%,d", Integer.parseInt(fullPrice));
                    } catch (Throwable e) {
                        formattedPrice = fullPrice;
                    }
                }
                itemHolder.discountPrice.setText(formattedPrice + " تومان");
                itemHolder.categoryDiscount.setText(bookModel.getDiscountPercent() + " %");
            } else {
                itemHolder.categoryGroup.setVisibility(View.GONE);
            }
            itemHolder.rateView.setText(bookModel.getBookRate());
            itemHolder.bookName.setText(bookModel.getBookName());
            itemHolder.writerName.setText(bookModel.getWriterName());
            Glide.with(viewHolder.itemView)
                    .load(bookModel.getBookImg())
                    .into(itemHolder.coverImage);
            // A new listener is built on each bind, so a click always carries the model bound at
            // that moment.
            viewHolder.itemView.setOnClickListener(
                    new ItemActionClickListener(itemHolder, bookModel, 1)
            );
            ArrayList arrayList = new ArrayList();
            arrayList.add(itemHolder.tag1);
            arrayList.add(itemHolder.tag2);
            arrayList.add(itemHolder.tag3);
            // The three tag views go in order tag1, tag2, tag3 together with the book's category
            // name.
            PriceFormatter.bindTags(arrayList, bookModel.getCategoryName());
        }
    }

    public BookListAdapter(BookAllClickListener bookAllClickListener, List<BookMainModel> list) {
        this.listener = bookAllClickListener;
        // The list reference is kept as given; later changes to it appear only after the adapter
        // is notified.
        this.models = list;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return models == null ? 0 : models.size();
    }
}
