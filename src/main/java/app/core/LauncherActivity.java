package app.core;

import android.content.Intent;

/**
 * An activity of the launcher: the results of the activities started from it go on to the
 * activity host that follows it, where {@code awaitActivityResult} waits for them.
 */
public abstract class LauncherActivity extends ResourceText {
    /** The host that hands results on; set by the host when it sees this activity created. */
    public ActivityHostImpl resultHost;

    @Override
    @SuppressWarnings("deprecation")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultHost != null) {
            resultHost.onActivityResult(requestCode, resultCode, data);
        }
    }
}
