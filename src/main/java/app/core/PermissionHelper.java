package app.core;

import android.content.Context;
import android.content.pm.PackageManager;

/** Checks and asks for the app's runtime permissions. */
public class PermissionHelper {
    public final Context context;

    public PermissionHelper(Context context) {
        this.context = context;
    }

    /** Whether the app holds permission (for example "android.permission.READ_CONTACTS"). */
    public final boolean hasPermission(String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
