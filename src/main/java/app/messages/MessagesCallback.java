package app.messages;

import com.selveno.baghstore.Models.MessageInfoModel;

import java.io.IOException;
import java.util.List;

import app.coroutines.a0_2;
import app.coroutines.b_2;
import app.coroutines.d_2;

public final class MessagesCallback implements d_2<List<MessageInfoModel>> {

    public final MessagePresenter presenter;

    public MessagesCallback(MessagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void d(b_2<List<MessageInfoModel>> call, a0_2<List<MessageInfoModel>> response) {
        List<MessageInfoModel> body = response.b;
        MessagePresenter presenter = this.presenter;

        // A missing body counts as failure even when response.a.q holds; both must pass to reach
        // onMessagesLoaded.
        if (body != null && response.a.q) {
            presenter.view.onMessagesLoaded(body);
        } else {
            presenter.view.showError(" لطفا مجدد تلاش کنید.");
        }
    }

    @Override
    public void f(b_2<List<MessageInfoModel>> call, Throwable t) {
        // Only IOException reaches the view; any other failure is dropped silently.
        if (t instanceof IOException) {
            presenter.view.showError("خطا در اتصال به اینترنت!");
        }
    }
}
