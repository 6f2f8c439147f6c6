package dralalio.launcher.niagarald;

import android.app.Activity;
import android.media.MediaDescription;

import app.core.LinkInfo;
import app.core.SnapshotHolder;
import app.core.Spring;

import kotlinx.coroutines.Job;

/**
 * Controls the launcher from its activity; the activity also gives the files and preferences the
 * controller's jobs work on.
 */
public abstract class LauncherController {
    public final Activity activity;
    /** The preview views connected to the controller ({@code deployPreviewListener}). */
    public final PreviewRegistry registry = new PreviewRegistry();
    /** What shows the controller's preview; a {@link LauncherHost} gives its config. The activity unless set. */
    public Object host;
    /** The media the preview shows; null while none. */
    public MediaDescription description;
    /** The spring the preview view settles back with. */
    public final Spring inactiveSpring = new Spring(0.0f).withDampingRatio(0.75f).withStiffness(200f);
    /** When (elapsed realtime) the user last skipped back to the previous track; 0 when never. */
    public long lastSkipPrevTime;
    /** The package of the previewed media's app, which a tap on the preview opens. */
    public String sip;
    /** The preview's load still running, which binding the preview waits for; null when none. */
    public Job pendingLoad;

    protected LauncherController(Activity activity) {
        this.activity = activity;
        this.host = activity;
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
