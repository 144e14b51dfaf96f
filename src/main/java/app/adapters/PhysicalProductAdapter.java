package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.baghstore.R;
import com.selveno.baghstore.Models.PhysicalProduct;
import com.selveno.baghstore.physicalProduct.PhysicalProductActivity;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Physical products shown with a price label. Clicks are handled by NavigationClickListener.
 */
public final class PhysicalProductAdapter extends RecyclerView.Adapter<PhysicalProductAdapter.PhysicalProductViewHolder> {

    public final List<PhysicalProduct> products;
    /**
     * This field is static, so every instance shares the listener last passed to any constructor.
     */
    public static PhysicalProductListener listener;

    public PhysicalProductAdapter(PhysicalProductActivity listener, List<PhysicalProduct> products) {
        // Constructing another adapter replaces the listener for every existing one.
        PhysicalProductAdapter.listener = listener;
        this.products = products;
    }

    @Override
    public int getItemCount() {
        return products == null ? 0 : products.size();
    }

    @NonNull
    @Override
    public PhysicalProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_physical_product_all, parent, false);
        return new PhysicalProductViewHolder(view);
    }

    /*----------------------------------- View Holder------------------------------------------------------------*/
    @Override
    public void onBindViewHolder(@NonNull PhysicalProductViewHolder holder, int position) {

        PhysicalProduct product = products.get(position);

        // A null entry is skipped, so a recycled row keeps its old content.
        if (product != null) {

            // The label prefix is kept apart from the number so that formatting only touches the
            // digits.
            String fee = "قیمت رمان : ";
            String price = product.getPrice();

            // thousands-separated price, "0" when there is no price
            if (price.isEmpty() || StringsKt.contains(price, "0.00", false)) {
                price = "0";
            } else {
                // For example, "125000" becomes "125,000". The separator follows the default
                // locale. A decimal such as "12.5", or a value beyond int range, fails to parse,
                // and the raw string is shown.
                try {
                    price = String.format("%,d",
                            Integer.parseInt(price));
                } catch (Throwable ignored) {
                }
            }

            holder.priceText.setText(fee + price + " تومان");
            holder.nameText.setText(product.getName());

            Glide.with(holder.itemView)
                    .load(product.getImage())
                    .into(holder.imageView);

            // The click carries the bound product.
            holder.itemView.setOnClickListener(new NavigationClickListener(
                    2, product));
        }
    }

    public final static class PhysicalProductViewHolder extends RecyclerView.ViewHolder {
        public static final int defaultType = 0;
        public TextView priceText;
        public TextView nameText;
        public ImageView imageView;

        public PhysicalProductViewHolder(@NonNull View itemView) {
            super(itemView);
            priceText = itemView.findViewById(R.id.txt_price_item);
            nameText = itemView.findViewById(R.id.textView_book_name);
            imageView = itemView.findViewById(R.id.image_book_cover);
        }
    }

    public interface PhysicalProductListener {
    }
}
