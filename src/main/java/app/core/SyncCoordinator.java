/*
 * Holds the six services that the sync coordinator is built from, each stored as given; this class
 * does nothing else with them.
 */
package app.core;

/**
 * The sync coordinator the dependency module builds (ServiceFactory(25)) from the services it works
 * with.
 */
public final class SyncCoordinator {
    public final Payload payload;
    public final ShortcutResolver shortcutResolver;
    public final Haptics haptics;
    public final ScreenNavigator screenNavigator;
    public final EventTracker eventTracker;
    public final Registry registry;

    /**
     * Stores each argument unchanged and checks none of them for null, so a missing service shows
     * only when its field is used.
     */
    public SyncCoordinator(Payload payload, ShortcutResolver shortcutResolver, Haptics haptics,
            ScreenNavigator screenNavigator, EventTracker eventTracker, Registry registry) {
        this.payload = payload;
        this.shortcutResolver = shortcutResolver;
        this.haptics = haptics;
        this.screenNavigator = screenNavigator;
        this.eventTracker = eventTracker;
        this.registry = registry;
    }
}
