package app.sendmessage;

import base.BaseView;

/**
 * Declares nothing beyond BaseView; callbacks reach the screen through this type.
 */
public interface SendMessageView extends BaseView {
}
