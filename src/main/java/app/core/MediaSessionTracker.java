package app.core;

import android.media.session.MediaController;

import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * The active media sessions the media card chooses from, less those the user dismissed from the
 * card: their packages and controllers, kept until the session plays again or ends.
 */
public abstract class MediaSessionTracker {
    public Set<String> dismissedPackages = Collections.emptySet();
    public Set<MediaController> dismissedControllers = Collections.emptySet();
    /** The sessions the system reports active, in its order. */
    public List<MediaController> activeSessions = Collections.emptyList();

    /** Takes the active sessions again (the first one not dismissed is the card's). */
    public abstract void refresh(List<MediaController> sessions);

    /** Whether the controller's session was dismissed from the card. */
    public boolean isDismissed(MediaController controller) {
        return dismissedControllers.contains(controller);
    }
}
