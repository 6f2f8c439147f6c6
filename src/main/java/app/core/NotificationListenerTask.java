/*
 * Runnable that performs one lifecycle step of a NotificationListener, selected by an int action.
 * Action 0 sets up preferences, the session tracker and handler registrations, and action 1 undoes
 * them. Action 2 marks the listener connected and replays pending notifications to the shared hub,
 * and any other value marks it disconnected. Actions 2 and other values use the sessionTracker
 * that action 0 creates, so action 0 must run first.
 */
package app.core;

import android.media.session.MediaSessionManager;

import dralalio.launcher.notification.NotificationListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;

public final class NotificationListenerTask implements Runnable {
    /**
     * 0 is create, 1 is destroy, 2 is connect, and any other value is disconnect.
     */
    public final int action;
    public final NotificationListener listener;

    public NotificationListenerTask(NotificationListener listener, int action) {
        this.action = action;
        this.listener = listener;
    }

    @Override
    public final void run() {
        SessionTracker missingTracker = null;
        NotificationListener listener = this.listener;
        switch (this.action) {
            case 0:
                // Application-level initialisation runs before preferences are read, since
                // getPrefs follows it.
                LauncherAppHelper.ensureInitialized(listener.getApplicationContext());
                listener.getPrefs().registerOnSharedPreferenceChangeListener(listener);
                // The tracker is built on the listener's own sessionHandler, and the connect and
                // disconnect branches later dereference it.
                listener.sessionTracker = new SessionTracker(listener, listener.sessionHandler);
                // The same lazy holder is read twice, once to register the listener as a handler
                // and once to copy the resolver's current definitions.
                Object contextLazy = listener.contextLazy$delegate;
                ((DefinitionResolver) ((ClockRepository) ((LauncherContext3) contextLazy).getValue())).registerHandler(listener);
                listener.definitions = ((DefinitionResolver) ((ClockRepository) ((LauncherContext3) contextLazy).getValue())).definitions;
                ((ServiceHolder) listener.getService()).callbacks.addCallback(listener);
                return;
            case 1:
                // Mirrors action 0 in reverse: the preference listener, handler registration and
                // service callback are each removed.
                listener.getPrefs().unregisterOnSharedPreferenceChangeListener(listener);
                ListenerSubscription subscription = listener.subscription;
                // The subscription may never have been created, so it is deactivated only when
                // present and then always cleared.
                if (subscription != null) {
                    subscription.setActive(false);
                }
                listener.subscription = null;
                ((DefinitionResolver) ((ClockRepository) ((LauncherContext3) listener.contextLazy$delegate).getValue())).unregisterHandler(listener);
                ((ServiceHolder) listener.getService()).callbacks.removeCallback(listener);
                NotificationListener.instance = null;
                return;
            case 2:
                // The static instance is held weakly, so it does not keep the service alive;
                // actions 1 and disconnect reset it to null.
                NotificationListener.instance = new WeakReference<>(listener);
                listener.isRunning = true;
                SessionTracker tracker = listener.sessionTracker;
                (tracker != null ? tracker : missingTracker).start();
                listener.loadNotifications();
                // When no hub exists, the replay and connection callbacks are skipped, but
                // updateState still runs below.
                NotificationHub hub = NotificationListener.hub;
                if (hub != null) {
                    // connected is set before any replay, so listeners called below already see
                    // the hub as connected.
                    hub.connected = true;
                    // replay every pending notification to the change listeners, last registered first
                    for (Map.Entry entry : (Iterable<Map.Entry>) listener.pendingMap) {
                        ArrayList changeListeners = hub.changeListeners.items;
                        for (int i = changeListeners.size() - 1; i >= 0; i--) {
                            ((NotificationChangeListener) changeListeners.get(i))
                                    .onNotificationChanged((NotificationKey) entry.getKey(),
                                    (NotificationData) entry.getValue(), true);
                        }
                    }
                    // Connection listeners hear onConnected only after every pending notification
                    // has been replayed, also in reverse registration order.
                    ArrayList connectionListeners = hub.connectionListeners.items;
                    for (int i = connectionListeners.size() - 1; i >= 0; i--) {
                        ((ConnectionListener) connectionListeners.get(i)).onConnected();
                    }
                    // The hub is synced last, after both listener passes.
                    listener.syncHub(hub);
                }
                listener.updateState(false);
                return;
            default:
                // Disconnect clears the static instance and pendingMap, so a later connect replays
                // only what arrives afterwards.
                NotificationListener.instance = null;
                listener.isRunning = false;
                listener.pendingMap.clear();
                SessionTracker sessionTracker = listener.sessionTracker;
                MediaSessionManager sessionManager = sessionTracker.sessionManager;
                // The active-sessions listener is removed only when a MediaSessionManager was
                // obtained.
                if (sessionManager != null) {
                    sessionManager.removeOnActiveSessionsChangedListener(sessionTracker.sessionListener);
                }
                sessionTracker.activeSession = null;
                sessionTracker.setSession(null);
                // The tracker is left holding SessionDefaults.EMPTY rather than null, after its
                // active session is cleared.
                sessionTracker.pendingValue = SessionDefaults.EMPTY;
                return;
        }
    }
}
