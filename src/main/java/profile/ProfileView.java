/*
 * Screen contract that the profile callbacks drive: show profile data, confirm success or display
 * messages.
 */
package profile;

import com.selveno.baghstore.Models.ProfileModel;

import app.base.BaseView;

public interface ProfileView extends BaseView {
    void showProfile(ProfileModel profileModel);
    void onSuccess();
    void showMessage(String message);
}
