/*
 * Callbacks a user-editing screen implements: loading visibility, update result, messages,
 * success.
 */
package edituser;

import app.base.BaseView;

public interface EditView extends BaseView {
    void setLoading(int visibility);

    void onUpdateResult(String result);

    void showMessage(String message);

    void showSuccess(String message);
}
