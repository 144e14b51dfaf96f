/*
 * Handles the reply to sending an answer and reports to the presenter's view: a confirmation text
 * when the server reports success, or a fixed error text when the reply is unusable or the
 * connection fails.
 */
package app.messages;

import com.selveno.baghstore.Models.SuccessModel;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SendMessageCallback implements Callback<SuccessModel> {

    public final MessagePresenter presenter;

    public SendMessageCallback(MessagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<SuccessModel> call, Response<SuccessModel> response) {
        SuccessModel body = response.body();
        MessagePresenter presenter = this.presenter;

        // A null body or a non-2xx status both take the error branch, so getSuccess is never read
        // from a null body.
        if (body != null && response.isSuccessful()) {
            // When the flag is false, neither onAnswerSent nor showError is called.
            if (body.getSuccess()) {
                presenter.view.onAnswerSent("پیام ارسال شد ");
            }
        } else {
            presenter.view.showError(" لطفا مجدد تلاش کنید.");
        }
    }

    @Override
    public void onFailure(Call<SuccessModel> call, Throwable t) {
        if (t instanceof IOException) {
            presenter.view.showError("خطا در اتصال به اینترنت!");
        }
    }
}
