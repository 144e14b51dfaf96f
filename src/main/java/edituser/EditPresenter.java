package edituser;

import app.base.BasePresenter;

/**
 * The edit-profile screen's presenter; EditUserCallback reports the save to its view.
 */
public final class EditPresenter implements BasePresenter {
    public EditView view;
}
