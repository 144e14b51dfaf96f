/*
 * Appends one page of writers to the activity's shared list and binds the recycler to a new
 * adapter over the combined list. It records the server's last page and the next page to request;
 * ScrollChangeListener's reload resets that to 1. Adapter clicks either send a like request or
 * open the writer's details for a result. The progress is hidden after every answer.
 */
package writers;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.selveno.baghstore.AllWriter.WritersActivity;
import com.selveno.baghstore.Models.AllWriterModel;
import com.selveno.baghstore.WriterDetails.WriterDetailsActivity;

import java.io.IOException;

import app.adapters.WriterAdapter;
import app.network.ApiClient;
import app.ui.AppState;
import callbacks.WriterFollowCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One page of writers into WritersActivity.writers, and the list bound: a writer opens
 * WriterDetailsActivity for a result, the heart likes the writer.
 */
public final class WritersCallback implements Callback<AllWriterModel> {
    public final WritersPresenter presenter;
    public final int page;

    public WritersCallback(WritersPresenter presenter, int page) {
        this.presenter = presenter;
        this.page = page;
    }

    @Override
    public void onResponse(Call<AllWriterModel> call, Response<AllWriterModel> response) {
        // Casts view to WritersActivity, so the presenter's view must be that activity.
        WritersActivity activity = (WritersActivity) presenter.view;
        if (response.isSuccessful() && response.body() != null) {
            // addAll appends, so a reload must clear writers first, as ScrollChangeListener does.
            activity.writers.addAll(response.body().getWriters());
            activity.loadedPage = response.body().getLastPage();
            // currentPage becomes the next page to request, so after loading page 2 it holds 3.
            // loadedPage holds the server's last page number.
            activity.currentPage = page + 1;
            // A new layout manager and adapter are set on every page, replacing the previous ones
            // over the same growing list.
            activity.recyclerAllWriter.setLayoutManager(new LinearLayoutManager(activity));
            activity.recyclerAllWriter.setAdapter(new WriterAdapter(new WriterAdapter.WriterCallback() {
                @Override
                public void onWriterSelected(int writerId) {
                    ApiClient.getService().likeWriter(AppState.token, writerId).enqueue(new WriterFollowCallback());
                }

                @Override
                public void onWriterNameClick(String writerName) {
                    // Launched through resultLauncher so the returned change_liked flag can reach
                    // ScrollChangeListener's activity-result path.
                    activity.resultLauncher.launch(new Intent(activity, WriterDetailsActivity.class).putExtra("author_name", writerName));
                }
            }, activity.writers));
        } else {
            activity.showMessage(" لطفا مجدد تلاش کنید.");
        }
        activity.showProgress(View.GONE);
    }

    @Override
    public void onFailure(Call<AllWriterModel> call, Throwable t) {
        // Only an IOException is reported, but the progress is hidden on any failure.
        if (t instanceof IOException) presenter.view.showMessage("خطا در اتصال به اینترنت!");
        presenter.view.showProgress(View.GONE);
    }
}
