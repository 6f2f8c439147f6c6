package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import kotlin.jvm.functions.Function1;

/**
 * Checks and asks for the app's runtime permissions and its notification listener access (asking
 * for a runtime permission is the suspend {@code requestPermission} in PermissionRequests.kt).
 */
public class PermissionHelper {
    public final Context context;

    public PermissionHelper(Context context) {
        this.context = context;
    }

    /** Whether the app holds permission (for example "android.permission.READ_CONTACTS"). */
    public final boolean hasPermission(String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether the user has given the app's notification listener access. */
    public final boolean hasListenerAccess() {
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    /**
     * Opens the system's notification listener settings and waits, blocking the calling thread
     * (callers run it on the IO dispatcher), until the user gives the access or
     * {@link #LISTENER_ACCESS_WAIT_MILLIS} pass; onResult gets the outcome, which is also returned.
     */
    public final boolean awaitListenerAccess(Function1<? super Boolean, ?> onResult) {
        boolean granted = hasListenerAccess();
        if (!granted) {
            context.startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            long deadline = SystemClock.uptimeMillis() + LISTENER_ACCESS_WAIT_MILLIS;
            while (!granted && SystemClock.uptimeMillis() < deadline && !Thread.currentThread().isInterrupted()) {
                SystemClock.sleep(LISTENER_ACCESS_POLL_MILLIS);
                granted = hasListenerAccess();
            }
        }
        onResult.invoke(granted);
        return granted;
    }

    /** How long awaitListenerAccess waits for the user in the settings screen. */
    public static final long LISTENER_ACCESS_WAIT_MILLIS = 120_000L;
    /** How often awaitListenerAccess looks whether the access was given. */
    public static final long LISTENER_ACCESS_POLL_MILLIS = 500L;
}
