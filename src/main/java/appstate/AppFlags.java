package appstate;

/** Process-wide flags. */
public class AppFlags {
    /** Whether the user has already rated the app. */
    public static boolean giveHaopingFlag;
}
