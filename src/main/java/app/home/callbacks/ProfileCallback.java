package app.home.callbacks;

import android.view.View;

import com.selveno.baghstore.Models.ProfileModel;

import java.io.IOException;

import app.coroutines.a0_2;
import app.coroutines.b_2;
import app.coroutines.d_2;

public final class ProfileCallback implements d_2<ProfileModel> {
    public final HomePresenter presenter;

    public ProfileCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void d(b_2<ProfileModel> call, a0_2<ProfileModel> response) {
        Object body = response.b;
        boolean successful = response.a.q;
        // Unlike the main data load, getSuccess() is not checked. A non-null body with a true
        // response.a.q is enough.
        if (successful && body != null) {
            presenter.view.showProfile((ProfileModel) body);
        } else {
            presenter.view.showSnackbar(" لطفا مجدد تلاش کنید.");
        }
        presenter.view.setProgressVisibility(View.GONE);
    }

    @Override
    public void f(b_2<ProfileModel> call, Throwable throwable) {
        // Non-I/O failures show nothing, but the progress is still hidden.
        if (throwable instanceof IOException) {
            presenter.view.showSnackbar(" لطفا مجدد تلاش کنید.");
        }
        presenter.view.setProgressVisibility(View.GONE);
    }
}
