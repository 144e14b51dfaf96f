/*
 * Presenter holding the send-message view that SendMessageCallback reports to.
 */
package app.sendmessage;

import app.base.BasePresenter;

public final class SendMessagePresenter implements BasePresenter {
    public SendMessageView view;
}
