/*
 * Shows category names in rows inflated from item_category_main. Each name gets a ClickHandler2 of
 * kind 2 carrying its CategoryModel. The constructor stores the given HomeResultHandler as the
 * class-wide categoryListener.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.baghstore.R;
import com.selveno.baghstore.Models.CategoryModel;

import java.util.List;

import app.home.callbacks.HomeResultHandler;
import app.ui.clicks.ClickHandler2;

public final class CategoryAdapter extends RecyclerView.Adapter {
    public final List<CategoryModel> categories;
    /**
     * Static and shared by every instance: each constructor call replaces it, so it holds the
     * handler of the adapter created last.
     */
    public static CategoryClickListener categoryListener;

    @Override
    public int getItemCount() {
        return categories == null ? 0 : categories.size();
    }

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_INDEX = 0;
        public TextView nameView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            this.nameView = itemView.findViewById(R.id.txt_category);
        }
    }

    public interface CategoryClickListener {
    }

    public CategoryAdapter(HomeResultHandler resultHandler, List<CategoryModel> list) {
        // The assignment compiles only because HomeResultHandler is a CategoryClickListener.
        categoryListener = resultHandler;
        this.categories = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        int i = R.layout.item_category_main;
        return new CategoryViewHolder(from.inflate(i, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CategoryViewHolder itemHolder = (CategoryViewHolder) viewHolder;

        CategoryModel categoryModel = categories.get(i);
        itemHolder.nameView.setText(categoryModel.getCategory_name());
        // The click is attached to the name text rather than the whole row, with a new handler on
        // each bind.
        itemHolder.nameView.setOnClickListener(new ClickHandler2(2, categoryModel));
    }
}
