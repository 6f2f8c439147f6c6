package app.core;

import android.content.Context;

/** The home screen's dialogs as the module registers them: the context they are shown in. */
public final class LauncherDialog {
    public final Context context;

    public LauncherDialog(Context context) {
        this.context = context;
    }
}
