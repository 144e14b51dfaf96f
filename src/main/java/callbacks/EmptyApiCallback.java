/*
 * Drops both the answer and any failure of a request whose outcome nothing uses.
 */
package callbacks;

import com.selveno.baghstore.Models.SuccessModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * For requests whose answer nothing waits for.
 */
public final class EmptyApiCallback implements Callback<SuccessModel> {
    @Override
    public void onResponse(Call<SuccessModel> call, Response<SuccessModel> response) {
    }

    /**
     * Network errors are not reported anywhere.
     */
    @Override
    public void onFailure(Call<SuccessModel> call, Throwable t) {
    }
}
