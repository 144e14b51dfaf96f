package app.sendmessage;

import app.base.BaseView;

/**
 * The send-message screen as SendMessageCallback drives it.
 */
public interface SendMessageView extends BaseView {
    void setProgressVisibility(int visibility);

    void showSnackbar(String message);

    void showMessageAndClose(String message);
}
