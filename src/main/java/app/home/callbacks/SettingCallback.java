/*
 * Passes the result of the user settings request to the home presenter's view. Failures are
 * ignored.
 */
package app.home.callbacks;

import com.selveno.baghstore.Models.SettingModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SettingCallback implements Callback<SettingModel> {
    public final HomePresenter presenter;

    public SettingCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<SettingModel> call, Response<SettingModel> response) {
        SettingModel body = response.body();
        // The body goes to showSettings without checking isSuccessful(), so it may be null.
        presenter.view.showSettings(body);
    }

    /**
     * A failed request changes nothing on screen, not even the progress view.
     */
    @Override
    public void onFailure(Call<SettingModel> call, Throwable throwable) {
    }
}
