package app.messages;

import app.base.BasePresenter;

public final class MessagePresenter implements BasePresenter {

    /**
     * Must be set before any callback runs; both callbacks dereference it without a null check.
     */
    public MessageListener view;
}
