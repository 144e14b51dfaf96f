package app.ui;

/**
 * The app's state shared between its screens, held in static fields (assigned from Kotlin too).
 * Strings start as their readers expect: phone "0" until it is loaded, the others empty.
 */
public final class AppState {
    // The signed-in user: token goes out as the "user_id" field of every call.
    public static String token = "";
    public static String phone = "0";
    public static String fcmToken = "";

    // The profile, as the edit screen shows it; birthDate is "yyyy-mm-dd".
    public static String username = "";
    public static String nickName = "";
    public static String gender = "";
    public static String email = "";
    public static String birthDate = "";
    public static boolean darkMode;

    // The list screen to open: the key of its section or category, and its title.
    public static String sectionType = "";
    public static String sectionTitle = "";

    public static int writerId;
    public static int writerLikeCount;
    public static int messageGroupId;

    public static boolean needsRefresh;
    public static boolean isUpdate;
    public static boolean isGoBack;
    public static boolean refreshAfterLogin;
    public static boolean openedFromLogin;
    public static boolean appPaused;
    public static boolean isConnected;
    public static boolean messagesSeen;

    private AppState() {
    }
}
