package app.core;

/** Answers whether the app holds a runtime permission. */
public interface PermissionSource {

    boolean hasPermission(String permission);
}
