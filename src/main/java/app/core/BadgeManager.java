package app.core;

/**
 * The repository that AppComponents3 hands out (its repository) to the shortcut requests, the
 * media card and the themed-icon controller; they hold it and pass it on.
 */
public interface BadgeManager {
    /** Whether the app's tile shows a notification dot. */
    boolean hasDot(String packageName, android.os.UserHandle user);
}
