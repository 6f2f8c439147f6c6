package app.core;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The Kustom apps the clock tile tells whether a calendar event shows (a broadcast variable): the
 * widget app (primaryAction) and the wallpaper app (secondaryAction), each enabled while it is
 * installed.
 */
public final class ActionHolder {
    public final Context context;
    public final KustomApp primaryAction;
    public final KustomApp secondaryAction;

    public ActionHolder(Context context) {
        this.context = context;
        this.primaryAction = new KustomApp(context, "org.kustom.widget");
        this.secondaryAction = new KustomApp(context, "org.kustom.wallpaper");
    }

    /** A Kustom app: its package and whether it is installed. */
    public static final class KustomApp {
        public final String packageName;
        public final boolean enabled;

        public KustomApp(Context context, String packageName) {
            this.packageName = packageName;
            boolean installed;
            try {
                context.getPackageManager().getPackageInfo(packageName, 0);
                installed = true;
            } catch (PackageManager.NameNotFoundException e) {
                installed = false;
            }
            this.enabled = installed;
        }
    }
}
