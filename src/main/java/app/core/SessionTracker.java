package app.core;

import android.content.ComponentName;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.os.Handler;

import dralalio.launcher.notification.NotificationListener;

import java.util.List;

/**
 * Follows the device's active media sessions while the notification listener is connected (the
 * listener's access is what lets it read them): the first active session is the one the media
 * card shows.
 */
public final class SessionTracker {
    public final NotificationListener listener;
    public final Handler handler;
    public MediaSessionManager sessionManager;
    public final MediaSessionManager.OnActiveSessionsChangedListener sessionListener = this::onSessionsChanged;
    public MediaController activeSession;
    /** What the card shows of the session. */
    public SessionDefaults pendingValue = SessionDefaults.EMPTY;
    public MediaController session;

    public SessionTracker(NotificationListener listener, Handler handler) {
        this.listener = listener;
        this.handler = handler;
    }

    /** Starts listening to the active sessions and takes the current ones. */
    public void start() {
        sessionManager = listener.getSystemService(MediaSessionManager.class);
        ComponentName component = new ComponentName(listener, NotificationListener.class);
        sessionManager.addOnActiveSessionsChangedListener(sessionListener, component, handler);
        onSessionsChanged(sessionManager.getActiveSessions(component));
    }

    public void onSessionsChanged(List<MediaController> controllers) {
        activeSession = controllers == null || controllers.isEmpty() ? null : controllers.get(0);
        setSession(activeSession);
    }

    public void setSession(MediaController controller) {
        session = controller;
        pendingValue = controller != null ? SessionDefaults.of(controller) : SessionDefaults.EMPTY;
    }
}
