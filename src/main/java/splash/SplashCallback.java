package splash;

import com.selveno.baghstore.Models.SplashModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer to "splash": a body goes to the view, which picks the update dialog, MainActivity or
 * LoginActivity; an answer without one sends the user to sign in, and a failed connection is shown.
 */
public final class SplashCallback implements Callback<SplashModel> {
    public final SplashPresenter presenter;

    public SplashCallback(SplashPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<SplashModel> call, Response<SplashModel> response) {
        SplashModel model = response.body();
        if (response.isSuccessful() && model != null) {
            presenter.view.onSplashLoaded(model);
        } else {
            presenter.view.navigateToLogin();
        }
    }

    @Override
    public void onFailure(Call<SplashModel> call, Throwable t) {
        presenter.view.showMessage("خطا در اتصال به اینترنت!");
    }
}
