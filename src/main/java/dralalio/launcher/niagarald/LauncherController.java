package dralalio.launcher.niagarald;

import android.app.Activity;

import app.core.LinkInfo;
import app.core.SnapshotHolder;

/**
 * Controls the launcher from its activity; the activity also gives the files and preferences the
 * controller's jobs work on.
 */
public abstract class LauncherController {
    public final Activity activity;

    protected LauncherController(Activity activity) {
        this.activity = activity;
    }

    /** The link the launcher's activity was opened with (the deep link it handles); null when none. */
    public LinkInfo getCurrentLink() {
        String url = activity.getIntent() != null ? activity.getIntent().getDataString() : null;
        return url != null ? new LinkInfo(url) : null;
    }

    /** The launcher's state now: the link its activity was opened with (a null value when none). */
    public SnapshotHolder currentState() {
        return new SnapshotHolder(getCurrentLink());
    }
}
