/*
 * Contract the message callbacks report to: a loaded message list, a sent-answer confirmation, or
 * error text.
 */
package app.messages;

import com.selveno.baghstore.Models.MessageInfoModel;

import java.util.List;

import app.base.BaseView;

public interface MessageListener extends BaseView {

    void onMessagesLoaded(List<MessageInfoModel> response);

    void onAnswerSent(String message);

    void showError(String message);
}
