/*
 * Starts one of several Retrofit requests, chosen by kind, and is meant to be run on its own
 * thread. target is the presenter that the response callback reports to, and argument carries the
 * request parameter. Each case casts them to the types it needs. enqueue returns at once, so the
 * thread ends while the callback handles the response later.
 */
package app.home.callbacks;

import app.network.ApiClient;
import app.products.PhysicalProductPresenter;
import app.products.PhysicalProductsCallback;
import profile.ProfileCallback;
import profile.ProfilePresenter;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public TaskRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    // kind selects which of the bundled tasks runs
    @Override
    public void run() {
        // Kinds 0, 1, 2, 3 and 5 are handled; kind 4 or any other value does nothing, and a target
        // of the wrong type throws ClassCastException.
        switch (kind) {
            case 0: {
                HomePresenter presenter = (HomePresenter) target;
                String userId = (String) argument;
                try {
                    // This case uses this package's ProfileCallback for a HomePresenter, while
                    // kind 2 uses profile.ProfileCallback for a ProfilePresenter.
                    ApiClient.getService().getProfile(userId).enqueue(new app.home.callbacks.ProfileCallback(presenter));
                } catch (Exception e) {
                    // Any exception thrown while building or enqueueing the call is caught here,
                    // and its message is read but not used.
                    e.getLocalizedMessage();
                }
                return;
            }
            case 1:
                // the home page's data
                ApiClient.getService().getMainData().enqueue(new MainDataCallback((HomePresenter) target));
                return;
            case 2: {
                ProfilePresenter profilePresenter = (ProfilePresenter) target;
                String token = (String) argument;
                try {
                    ApiClient.getService().getProfile(token).enqueue(new ProfileCallback(profilePresenter));
                } catch (Throwable e) {
                    e.getLocalizedMessage();
                }
                return;
            }
            case 3:
                // the settings again (the message badge), after the messages screen
                ApiClient.getService().getUserSettings((String) argument).enqueue(new SettingCallback((HomePresenter) target));
                return;
            case 5: {
                // the products of one key; the list goes to the screen in a new adapter
                PhysicalProductPresenter productPresenter = (PhysicalProductPresenter) target;
                ApiClient.getService().getPhysicalProducts((String) argument).enqueue(new PhysicalProductsCallback(productPresenter));
                return;
            }
        }
    }
}
