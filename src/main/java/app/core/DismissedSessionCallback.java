package app.core;

import android.media.session.MediaController;
import android.media.session.PlaybackState;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Follows a session dismissed from the media card: once it plays again, or ends, it is no longer
 * dismissed, and the tracker takes the active sessions again.
 */
public final class DismissedSessionCallback extends MediaController.Callback {
    public final MediaSessionTracker tracker;
    public final MediaController controller;

    public DismissedSessionCallback(MediaSessionTracker tracker, MediaController controller) {
        this.tracker = tracker;
        this.controller = controller;
    }

    @Override
    public void onPlaybackStateChanged(PlaybackState state) {
        if (state != null && state.getState() == PlaybackState.STATE_PLAYING) {
            restore();
        }
    }

    @Override
    public void onSessionDestroyed() {
        restore();
    }

    private void restore() {
        controller.unregisterCallback(this);
        Set<MediaController> controllers = new LinkedHashSet<>(tracker.dismissedControllers);
        controllers.remove(controller);
        tracker.dismissedControllers = controllers;
        Set<String> packages = new LinkedHashSet<>(tracker.dismissedPackages);
        packages.remove(controller.getPackageName());
        tracker.dismissedPackages = packages;
        tracker.refresh(tracker.activeSessions);
    }
}
