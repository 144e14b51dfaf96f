package callbacks;

import com.selveno.baghstore.Models.SuccessModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * writer_like from a writers list: the heart was already toggled on the row, so the answer is not
 * shown.
 */
public final class WriterFollowCallback implements Callback<SuccessModel> {
    @Override
    public void onResponse(Call<SuccessModel> call, Response<SuccessModel> response) {
    }

    @Override
    public void onFailure(Call<SuccessModel> call, Throwable t) {
    }
}
