package app.messages;

import app.adapters.MessageAdapter;

/**
 * The screen that hosts a message list, handed to MessageAdapter as its listener.
 */
public final class MessageListHost implements MessageAdapter.MessageListener {
}
