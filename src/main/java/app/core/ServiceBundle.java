/*
 * Groups five collaborators in one holder so they can be passed around together, and each final
 * field is set once in the constructor.
 */
package app.core;

public final class ServiceBundle {
    public final CoroutineScope2 eventBus;
    public final SettingsProvider validator;
    public final ClockRepository scheduler;
    public final ImportStore storage;
    public final LoggerHolder settings;

    /**
     * Parameters map to fields by position: lifecycle to eventBus, cache to validator, context to
     * scheduler, base to storage and resolver to settings.
     */
    public ServiceBundle(CoroutineScope2 lifecycle, SettingsProvider cache, ClockRepository context, ImportStore base, LoggerHolder resolver) {
        this.eventBus = lifecycle;
        this.validator = cache;
        this.scheduler = context;
        this.storage = base;
        this.settings = resolver;
    }
}
