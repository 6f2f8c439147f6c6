package dralalio.launcher.niagarald;

import android.app.Activity;

/**
 * Controls the launcher from its activity; the activity also gives the files and preferences the
 * controller's jobs work on.
 */
public abstract class LauncherController {
    public final Activity activity;

    protected LauncherController(Activity activity) {
        this.activity = activity;
    }
}
