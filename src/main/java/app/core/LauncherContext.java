package app.core;

import android.content.SharedPreferences;

import dralalio.launcher.notification.NotificationListener;

import org.koin.java.KoinJavaComponent;

/**
 * What the home screen's preference sheets work with: the preferences they read and write, the
 * clock, configuration, billing and media services they ask, the service that posts clock style
 * changes, and the survey configuration. The services are held as given; each user casts them.
 */
public class LauncherContext {
    public final SharedPreferences prefs;
    /** The preferences the sheets' switches write to. */
    public final SharedPreferences store;
    public final Object clockViewModel;
    public final Object analytics;
    public final Object billingClient;
    public final Object mediaListeners;
    public final Object remoteResponseService;
    public final LauncherConfig config;
    /** The app's preferences, as the notification batching job reads them (the same as prefs). */
    public final SharedPreferences preferences;
    /** The repository of home items (a DefinitionResolver), which holds the batched notifications. */
    public final Object resolver = KoinJavaComponent.get(ClockRepository.class);
    /** Where the launcher hears of the notifications (the listener's hub). */
    public final Object notifications = NotificationListener.hub;

    public LauncherContext(SharedPreferences prefs, SharedPreferences store, Object clockViewModel, Object analytics, Object billingClient, Object mediaListeners, Object remoteResponseService, LauncherConfig config) {
        this.prefs = prefs;
        this.store = store;
        this.clockViewModel = clockViewModel;
        this.analytics = analytics;
        this.billingClient = billingClient;
        this.mediaListeners = mediaListeners;
        this.remoteResponseService = remoteResponseService;
        this.config = config;
        this.preferences = prefs;
    }

    /** The icon packs, and the one its dialog chose. */
    public final IconPackRegistry registry = new IconPackRegistry();
    /** What an icon pack chosen here is applied with; null until set. */
    public ResourcePair resources;
    /** The value the icon pack dialog chose last. */
    public final StateHolder state = new StateHolder();
    /** Whether the icon pack dialog is still open. */
    public boolean active = true;

    public void setActive(boolean active) {
        this.active = active;
    }
}
