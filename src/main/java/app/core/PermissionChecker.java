package app.core;

import android.content.Context;
import android.content.pm.PackageManager;

/** Whether the app holds a runtime permission. */
public final class PermissionChecker implements HistoryStore, PermissionSource {
    public final Context context;

    public PermissionChecker(Context context) {
        this.context = context;
    }

    public boolean isGranted(String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** The same as {@link #isGranted}. */
    @Override
    public boolean hasPermission(String permission) {
        return isGranted(permission);
    }
}
