/*
 * Receives the asynchronous result of the message-list request and routes it to the presenter's
 * view, either as the loaded list or as one of two fixed error texts depending on how the call
 * ended.
 */
package app.messages;

import com.selveno.baghstore.Models.MessageInfoModel;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MessagesCallback implements Callback<List<MessageInfoModel>> {

    public final MessagePresenter presenter;

    public MessagesCallback(MessagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<List<MessageInfoModel>> call, Response<List<MessageInfoModel>> response) {
        List<MessageInfoModel> body = response.body();
        MessagePresenter presenter = this.presenter;

        // A missing body counts as failure even on a successful response; both must pass to reach
        // onMessagesLoaded.
        if (body != null && response.isSuccessful()) {
            presenter.view.onMessagesLoaded(body);
        } else {
            presenter.view.showError(" لطفا مجدد تلاش کنید.");
        }
    }

    @Override
    public void onFailure(Call<List<MessageInfoModel>> call, Throwable t) {
        // Only I/O failures, such as lost connectivity, show the connection error; any other
        // throwable ends the call with no view update.
        if (t instanceof IOException) {
            presenter.view.showError("خطا در اتصال به اینترنت!");
        }
    }
}
