/*
 * Retrofit callback for the send-message request that reports the outcome through the presenter's
 * view. A successful response with a body is split by its success flag into closing with a message
 * or showing a snackbar; any other response shows a different snackbar. Both completion paths hide
 * the progress indicator afterwards.
 */
package app.sendmessage;

import com.selveno.baghstore.Models.SuccessModel;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SendMessageCallback implements Callback<SuccessModel> {
    public final SendMessagePresenter presenter;

    public SendMessageCallback(SendMessagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResponse(Call<SuccessModel> apiCall, Response<SuccessModel> apiResponse) {
        SuccessModel body = apiResponse.body();
        SendMessagePresenter sendMessagePresenter = this.presenter;
        SendMessageView view;
        String str;

        // An HTTP error status or an empty body skips the success flag and goes to the last
        // branch.
        if (body != null && apiResponse.isSuccessful()) {
            boolean success = body.getSuccess();

            if (success) {
                sendMessagePresenter.view.showMessageAndClose("\u067e\u06cc\u0627\u0645 \u0627\u0631\u0633\u0627\u0644 \u0634\u062f ");
            } else {
                view = sendMessagePresenter.view;
                str = "\u067e\u06cc\u0627\u0645 \u0627\u0631\u0633\u0627\u0644 \u0646\u0634\u062f";
                view.showSnackbar(str);
            }
        } else {
            view = sendMessagePresenter.view;
            str = " \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f.";
            view.showSnackbar(str);
        }

        // 8 equals View.GONE; it runs after every branch, including the one that closes the
        // screen.
        sendMessagePresenter.view.setProgressVisibility(8);
    }

    @Override
    public final void onFailure(Call<SuccessModel> apiCall, Throwable th) {
        // Only I/O failures show a message; any other failure just hides the progress.
        if (th instanceof IOException) {
            this.presenter.view.showSnackbar("\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a!");
        }
        this.presenter.view.setProgressVisibility(8);
    }
}
