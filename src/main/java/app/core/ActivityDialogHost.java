/*
 * Holds one activity, builds each DarkTextModeDialog against it and shows the dialog at once.
 */
package app.core;

import android.app.Activity;

/** Shows dialogs over an activity. */
public final class ActivityDialogHost {
    public final Activity activity;

    public ActivityDialogHost(Activity activity) {
        this.activity = activity;
    }

    public void showDialog(DarkTextModeDialog dialog) {
        dialog.create(activity).show();
    }
}
