/*
 * No-argument Kotlin lambda that sends a logout request with the current token and hands the
 * asynchronous result to a SuccessCallback built on the fragment's presenter.
 */
package profile;

import com.selveno.baghstore.more.MoreFragment;

import app.network.ApiClient;
import app.ui.AppState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LogoutAction extends Lambda<Unit> implements Function0<Unit> {
    public final MoreFragment fragment;

    public LogoutAction(MoreFragment moreFragment) {
        super(0);
        this.fragment = moreFragment;
    }

    @Override
    public final Unit invoke() {
        ProfilePresenter profilePresenter = this.fragment.presenter;
        // The presenter is filled in after construction; if it is still null, the intrinsic
        // throws, so the throw null below is never reached and only ends the branch for the
        // compiler.
        if (profilePresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        ApiClient.getService().logout(AppState.token).enqueue(new SuccessCallback(profilePresenter));
        return Unit.INSTANCE;
    }
}
