/*
 * Each fetch starts a new thread; callbacks then dereference view, so it must be set before
 * fetching.
 */
package app.messages;

import app.base.BasePresenter;

public final class MessagePresenter implements BasePresenter {

    public MessageListener view;

    public void fetchMessages(int groupId, String uid) {
        new Thread(new FetchMessagesTask(this, groupId, uid)).start();
    }
}
