package app.messages;

import com.selveno.baghstore.Models.SuccessModel;

import java.io.IOException;

import app.coroutines.a0_2;
import app.coroutines.b_2;
import app.coroutines.d_2;

public final class SendMessageCallback implements d_2<SuccessModel> {

    public final MessagePresenter presenter;

    public SendMessageCallback(MessagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void d(b_2<SuccessModel> call, a0_2<SuccessModel> response) {
        SuccessModel body = response.b;
        MessagePresenter presenter = this.presenter;

        if (body != null && response.a.q) {
            // A body reporting no success shows nothing, neither the sent message nor an error.
            if (body.getSuccess()) {
                presenter.view.showMessage("پیام ارسال شد ");
            }
        } else {
            presenter.view.showError(" لطفا مجدد تلاش کنید.");
        }
    }

    @Override
    public void f(b_2<SuccessModel> call, Throwable t) {
        // Other throwables are ignored, so the view gets no feedback for them.
        if (t instanceof IOException) {
            presenter.view.showError("خطا در اتصال به اینترنت!");
        }
    }
}
