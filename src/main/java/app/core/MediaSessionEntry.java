package app.core;

import android.media.session.MediaController;

/**
 * An active media session as the home page's media card shows it: its controller, an id of the
 * session, and the entry of the notification its app posted for it (opened by a tap on the card).
 */
public final class MediaSessionEntry {
    public final MediaController mediaController;
    public final int sessionId;
    public final ChangeListener launchState;

    public MediaSessionEntry(MediaController mediaController, int sessionId, ChangeListener launchState) {
        this.mediaController = mediaController;
        this.sessionId = sessionId;
        this.launchState = launchState;
    }
}
