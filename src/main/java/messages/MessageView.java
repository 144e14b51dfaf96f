/*
 * Screen operations BookLoader's callbacks drive: show messages or notices, toggle progress with
 * View visibility values, and show an error.
 */
package messages;

import com.selveno.baghstore.Models.MessageModel;
import com.selveno.baghstore.Models.NoticeModel;

import java.util.List;

import app.base.BaseView;

/**
 * The message screen as BookLoader's callbacks drive it.
 */
public interface MessageView extends BaseView {
    void showMessages(List<MessageModel> messages);

    void showNotices(List<NoticeModel> notices);

    void setProgressVisibility(int visibility);

    void showError(String message);
}
