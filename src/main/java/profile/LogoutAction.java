package profile;

import com.selveno.baghstore.more.MoreFragment;

import app.network.ApiClient;
import app.ui.AppState;
import functions.ClickAction;
import internal.Intrinsics;
import internal.Lambda;
import lang.Unit;

public final class LogoutAction extends Lambda implements ClickAction {
    public final MoreFragment fragment;

    public LogoutAction(MoreFragment moreFragment) {
        super(0);
        this.fragment = moreFragment;
    }

    @Override
    public final Object logout() {
        ProfilePresenter profilePresenter = this.fragment.presenter;
        // Fails fast if the fragment's presenter was never assigned; the throw null after it is
        // never reached.
        if (profilePresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        // The request runs asynchronously, and its result reaches the view only through
        // SuccessCallback.
        ApiClient.getService().userLogout(AppState.token).enqueue(new SuccessCallback(profilePresenter));
        return Unit.INSTANCE;
    }
}
