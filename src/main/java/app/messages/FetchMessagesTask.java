/*
 * Runs on a worker thread, asks the API service for messages of the given type using the token,
 * and enqueues the call with a MessagesCallback bound to the presenter so the response reaches its
 * view asynchronously.
 */
package app.messages;

import app.network.ApiClient;

public final class FetchMessagesTask implements Runnable {

    public final MessagePresenter presenter;
    public final int type;
    public final String token;

    public FetchMessagesTask(MessagePresenter presenter, int type, String token) {
        this.presenter = presenter;
        this.type = type;
        this.token = token;
    }

    @Override
    public void run() {
        int type = this.type;
        String token = this.token;
        MessagePresenter presenter = this.presenter;

        try {
            ApiClient.getService().getMessages(type, token).enqueue(new MessagesCallback(presenter));
        } catch (Exception e2) {
            e2.getLocalizedMessage();
        }
    }
}
