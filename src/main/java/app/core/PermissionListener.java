package app.core;

/** Told the result of one runtime permission request. */
public interface PermissionListener {
    void onPermissionResult(ResourceText context, String permission, boolean granted);
}
