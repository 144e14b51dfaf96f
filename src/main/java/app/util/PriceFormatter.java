package app.util;

import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * The app's price text and category tags.
 */
public final class PriceFormatter {
    private PriceFormatter() {
    }

    /**
     * Empty or "0.00" prices display as "0"; whole numbers get grouped digits (1500000 becomes
     * 1,500,000 in an English locale); anything else is shown as received.
     */
    public static String formatPrice(String price) {
        if (price.isEmpty() || price.contains("0.00")) {
            return "0";
        }
        try {
            return String.format("%,d", Integer.parseInt(price));
        } catch (Throwable e) {
            return price;
        }
    }

    /**
     * Fills the tag views in order from the book's category names, separated by a Latin or Persian
     * comma; a tag view with no name left is hidden.
     */
    public static void bindTags(List<TextView> tags, String categoryName) {
        String[] names = categoryName.trim().isEmpty() ? new String[0] : categoryName.split("[,،]");
        for (int i = 0; i < tags.size(); i++) {
            TextView tag = tags.get(i);
            if (i < names.length && !names[i].trim().isEmpty()) {
                tag.setText(names[i].trim());
                tag.setVisibility(View.VISIBLE);
            } else {
                tag.setVisibility(View.GONE);
            }
        }
    }
}
