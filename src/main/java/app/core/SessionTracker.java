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
public final class SessionTracker extends MediaSessionTracker {
    public final NotificationListener listener;
    public final Handler handler;
    public MediaSessionManager sessionManager;
    public final MediaSessionManager.OnActiveSessionsChangedListener sessionListener = this::onSessionsChanged;
    public MediaController activeSession;
    /** What the card shows of the session. */
    public SessionDefaults pendingValue = SessionDefaults.EMPTY;
    public MediaController session;

    /** Told on the main thread when the session the card shows changed (the home page). */
    public static final List<Runnable> observers = new java.util.concurrent.CopyOnWriteArrayList<>();

    public SessionTracker(NotificationListener listener, Handler handler) {
        this.listener = listener;
        this.handler = handler;
        listener.mediaTracker = this;
    }

    /** Starts listening to the active sessions and takes the current ones. */
    public void start() {
        sessionManager = listener.getSystemService(MediaSessionManager.class);
        ComponentName component = new ComponentName(listener, NotificationListener.class);
        sessionManager.addOnActiveSessionsChangedListener(sessionListener, component, handler);
        onSessionsChanged(sessionManager.getActiveSessions(component));
    }

    /** The first active session that was not dismissed is the card's. */
    public void onSessionsChanged(List<MediaController> controllers) {
        activeSessions = controllers == null ? java.util.Collections.emptyList() : controllers;
        activeSession = null;
        for (MediaController controller : activeSessions) {
            if (!isDismissed(controller)) {
                activeSession = controller;
                break;
            }
        }
        setSession(activeSession);
        for (Runnable observer : observers) {
            handler.post(observer);
        }
    }

    @Override
    public void refresh(List<MediaController> sessions) {
        onSessionsChanged(sessions);
    }

    public void setSession(MediaController controller) {
        session = controller;
        pendingValue = controller != null ? SessionDefaults.of(controller) : SessionDefaults.EMPTY;
    }
}
