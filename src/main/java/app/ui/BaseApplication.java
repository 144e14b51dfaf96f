/*
 * Application subclass holding two process-wide static strings that start empty.
 */
package app.ui;

import android.app.Application;

public final class BaseApplication extends Application {
    public static String lastTitle = "";
    public static String lastMessage = "";
}
