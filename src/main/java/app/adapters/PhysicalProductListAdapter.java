package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.home.callbacks.BookSelectListener;
import app.ui.clicks.ClickHandler;

import com.bumptech.glide.Glide;
import com.example.baghstore.R;
import com.selveno.baghstore.Models.PhysicalProduct;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Compact product rows with name, cover and price.
 */
public final class PhysicalProductListAdapter extends RecyclerView.Adapter<PhysicalProductListAdapter.PhysicalProductListViewHolder> {

    public final List<PhysicalProduct> products;
    /**
     * This field is static and shared by all instances. Each constructor call overwrites it.
     */
    public static PhysicalProductListListener listener;

    public PhysicalProductListAdapter(BookSelectListener listener, List<PhysicalProduct> products) {
        PhysicalProductListAdapter.listener = listener;
        this.products = products;
    }

    @Override
    public int getItemCount() {
        return products == null ? 0 : products.size();
    }

    @NonNull
    @Override
    public PhysicalProductListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_physical_product, parent, false);
        return new PhysicalProductListViewHolder(view);
    }

    /*----------------------------------- View Holder------------------------------------------------------------*/
    @Override
    public void onBindViewHolder(@NonNull PhysicalProductListViewHolder holder, int position) {

        // There is no null check here, so a null entry throws while binding.
        PhysicalProduct product = products.get(position);

        holder.nameText.setText(product.getName());

        Glide.with(holder.itemView)
                .load(product.getImage())
                .into(holder.imageView);

        String fee = product.getPrice();

        // thousands-separated price, "0" when there is no price
        if (fee.isEmpty() || StringsKt.contains(fee, "0.00", false)) {
            fee = "0";
        } else {
            try {
                // For example, "48000" becomes "48,000" with the default locale's separator. A
                // non-integer or out-of-range value is shown unchanged.
                fee = String.format("%,d", Integer.parseInt(fee));
            } catch (Throwable ignored) {
            }
        }
        // The unit is appended directly after the number, with the space only at its end.
        holder.priceText.setText(fee + "تومان ");

        holder.itemView.setOnClickListener(new ClickHandler(
                2, product));
    }

    public final static class PhysicalProductListViewHolder extends RecyclerView.ViewHolder {
        public static final int defaultType = 0;
        public TextView nameText;
        public ImageView imageView;
        public TextView priceText;

        public PhysicalProductListViewHolder(@NonNull View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.textView_name_book);
            imageView = itemView.findViewById(R.id.image_book);
            priceText = itemView.findViewById(R.id.textView_price);
        }
    }

    public interface PhysicalProductListListener {
    }
}
