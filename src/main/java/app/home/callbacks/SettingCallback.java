package app.home.callbacks;

import com.selveno.baghstore.Models.SettingModel;

import app.coroutines.a0_2;
import app.coroutines.b_2;
import app.coroutines.d_2;

public final class SettingCallback implements d_2<SettingModel> {
    public final HomePresenter presenter;

    public SettingCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void d(b_2<SettingModel> call, a0_2<SettingModel> response) {
        Object body = response.b;
        // The body goes through unchecked and may be null. A failure leaves the screen and the
        // progress untouched.
        presenter.view.showSettings((SettingModel) body);
    }

    @Override
    public void f(b_2<SettingModel> call, Throwable throwable) {
    }
}
