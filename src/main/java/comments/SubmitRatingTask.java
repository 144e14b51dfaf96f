/*
 * Background job shared by two screens, with the mode fixed by the constructor used. Mode 0 sends
 * a rated comment and reports to SubmitCommentCallback; mode 1 requests splash data and reports to
 * SplashCallback. The fields are reused across modes, so platform holds the Float rating in mode 0
 * and a platform name in mode 1. run only queues the request, and the replies arrive later through
 * the callbacks.
 */
package comments;

import app.base.BasePresenter;
import app.network.ApiClient;
import splash.SplashCallback;
import splash.SplashPresenter;

public final class SubmitRatingTask implements Runnable {
    public final String key;
    public final String bookId;
    public final String sdkVersion;
    /**
     * Untyped because its content depends on mode; run casts it to Float or to String to match.
     */
    public final Object platform;
    public final BasePresenter presenter;
    public final int mode;

    @Override
    public final void run() {
        Object object = this.platform;
        int n = this.mode;
        String string3 = this.sdkVersion;
        String string4 = this.bookId;
        String string5 = this.key;
        BasePresenter basePresenter = this.presenter;
        switch (n) {
            case 0: {
                CommentsPresenter commentsPresenter = (CommentsPresenter) basePresenter;
                Float f = (Float) object;
                commentsPresenter.getClass();
                try {
                    // Fields go to sendComment as key, bookId, rating, sdkVersion. In mode 0,
                    // sdkVersion holds the constructor's last argument, which is the comment text
                    // when CommentsClickListener calls it.
                    ApiClient.getApi().sendComment(string5, string4, f, string3)
                            .enqueue(new SubmitCommentCallback(commentsPresenter));
                    return;
                } catch (Exception exception) {
                    // In this mode build errors are swallowed silently, while mode 1 prints the
                    // stack trace.
                    exception.getLocalizedMessage();
                    return;
                }
            }
            default: {
                SplashPresenter splashPresenter = (SplashPresenter) basePresenter;
                String string2 = (String) object;
                splashPresenter.getClass();
                try {
                    // Mode 1 sends the fixed version string and platform name as the last two
                    // values.
                    ApiClient.getApi().getSplash(string5, string4, string3, string2)
                            .enqueue(new SplashCallback(splashPresenter));
                    return;
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
    }

    public SubmitRatingTask(CommentsPresenter commentsPresenter, String key, String bookID, Float rating, String sdkVersion) {
        this.mode = 0;
        this.presenter = commentsPresenter;
        this.key = key;
        this.bookId = bookID;
        this.platform = rating;
        this.sdkVersion = sdkVersion;

    }

    /**
     * Mode 1 sets the last two request values to constants, so splash callers supply only a key
     * and an id.
     */
    public SubmitRatingTask(SplashPresenter splashPresenter, String key, String bookID) {
        this.mode = 1;
        this.presenter = splashPresenter;
        this.key = key;
        this.bookId = bookID;
        this.sdkVersion = "3.7.1";
        this.platform = "Android";

    }
}
