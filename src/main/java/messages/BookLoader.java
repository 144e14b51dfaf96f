/*
 * Presenter for the message screen. fetchNotices enqueues the notices call directly, while
 * fetchMessages shows progress and runs a TaskRunnable on a new thread. Answers come back through
 * the nested callbacks, which pass lists or a retry message to view and hide the progress. Both
 * callbacks share the static onFailure helper. view must be set before either fetch.
 */
package messages;

import com.selveno.baghstore.Models.MessageModel;
import com.selveno.baghstore.Models.NoticeModel;

import java.io.IOException;
import java.util.List;

import app.base.BasePresenter;
import app.basket.presenter.TaskRunnable;
import app.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * MessageActivity's presenter: loads the user's notices and message groups.
 */
public final class BookLoader implements BasePresenter {
    public MessageView view;

    public void fetchNotices(String uid) {
        // 0 is View.VISIBLE; NoticesCallback sets it back to 8 (GONE) after any answer.
        view.setProgressVisibility(0);
        ApiClient.getService().getNotices(uid).enqueue(new NoticesCallback(this));
    }

    public void fetchMessages(String uid) {
        view.setProgressVisibility(0);
        new Thread(new TaskRunnable(this, 2, uid)).start();
    }

    /**
     * Shared by both callbacks. Only an IOException shows the connection message, but the progress
     * is hidden for every failure.
     */
    static void onFailure(BookLoader loader, Throwable t) {
        if (t instanceof IOException) {
            loader.view.showError("خطا در اتصال به اینترنت!");
        }
        loader.view.setProgressVisibility(8);
    }

    public static final class NoticesCallback implements Callback<List<NoticeModel>> {
        public final BookLoader loader;

        public NoticesCallback(BookLoader loader) {
            this.loader = loader;
        }

        @Override
        public void onResponse(Call<List<NoticeModel>> call, Response<List<NoticeModel>> response) {
            // Unlike MessageGroupsCallback, a successful response with a null body still goes to
            // showNotices.
            if (response.isSuccessful()) {
                loader.view.showNotices(response.body());
            } else {
                loader.view.showError(" لطفا مجدد تلاش کنید.");
            }
            loader.view.setProgressVisibility(8);
        }

        @Override
        public void onFailure(Call<List<NoticeModel>> call, Throwable t) {
            BookLoader.onFailure(loader, t);
        }
    }

    public static final class MessageGroupsCallback implements Callback<List<MessageModel>> {
        public final BookLoader loader;

        public MessageGroupsCallback(BookLoader loader) {
            this.loader = loader;
        }

        @Override
        public void onResponse(Call<List<MessageModel>> call, Response<List<MessageModel>> response) {
            // Requires a non-null body as well as success; otherwise the retry message shows.
            if (response.isSuccessful() && response.body() != null) {
                loader.view.showMessages(response.body());
            } else {
                loader.view.showError(" لطفا مجدد تلاش کنید.");
            }
            loader.view.setProgressVisibility(8);
        }

        @Override
        public void onFailure(Call<List<MessageModel>> call, Throwable t) {
            BookLoader.onFailure(loader, t);
        }
    }
}
