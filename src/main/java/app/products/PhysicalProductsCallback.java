/*
 * Puts an answer's products on the products screen. Each answer installs a fresh adapter and
 * layout manager. A failure hides the progress and shows a connection message.
 */
package app.products;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.selveno.baghstore.Models.PhysicalProduct;
import com.selveno.baghstore.physicalProduct.PhysicalProductActivity;

import java.util.List;

import app.adapters.PhysicalProductAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The products of one key: the list goes to the screen in a new adapter.
 */
public final class PhysicalProductsCallback implements Callback<List<PhysicalProduct>> {
    public final PhysicalProductPresenter presenter;

    public PhysicalProductsCallback(PhysicalProductPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<List<PhysicalProduct>> call, Response<List<PhysicalProduct>> response) {
        // The cast is needed because the list fields live on PhysicalProductActivity, not on
        // PhysicalProductView.
        PhysicalProductActivity activity = (PhysicalProductActivity) presenter.view;
        // A new adapter for each answer, kept in fetcher, so the list shows only this answer's
        // products.
        activity.fetcher = new PhysicalProductAdapter(activity, response.body());
        activity.bookRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        activity.bookRecyclerView.setAdapter(activity.fetcher);
        // 8 is View.GONE. It is hidden only after the list is in place.
        activity.setProgressVisibility(8);
    }

    @Override
    public void onFailure(Call<List<PhysicalProduct>> call, Throwable t) {
        presenter.view.setProgressVisibility(8);
        presenter.view.showMessage("خطا در اتصال به اینترنت!");
    }
}
