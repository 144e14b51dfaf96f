/*
 * Holds the profile view that the request callbacks report results to.
 */
package profile;

import app.base.BasePresenter;

public final class ProfilePresenter implements BasePresenter {
    public ProfileView view;
}
