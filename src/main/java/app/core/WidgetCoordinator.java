/*
 * Groups the eleven services passed to its constructor as public final fields, so a single object
 * can hand them on together. It has no behavior of its own: nothing is computed, checked or
 * changed after construction, and each field keeps exactly the reference it was given, null
 * included, since the constructor checks nothing.
 */
package app.core;

/**
 * The widget coordinator the dependency module builds (ServiceFactory(14)) from the services it
 * works with.
 */
public final class WidgetCoordinator {
    public final ScopeProvider scopeProvider;
    public final ClockFormatter clockFormatter;
    public final ClockRepository clockRepository;
    public final ProUpgradeController proUpgradeController;
    public final MenuBuilder menuBuilder;
    public final ResetHandler resetHandler;
    public final Analytics analytics;
    public final PurchaseRouter purchaseRouter;
    public final ShortcutBinder shortcutBinder;
    public final TimeProvider timeProvider;
    public final ClockProvider clockProvider;

    /**
     * Each parameter is assigned to the field of the same name, in declaration order.
     */
    public WidgetCoordinator(ScopeProvider scopeProvider, ClockFormatter clockFormatter,
            ClockRepository clockRepository, ProUpgradeController proUpgradeController,
            MenuBuilder menuBuilder, ResetHandler resetHandler, Analytics analytics,
            PurchaseRouter purchaseRouter, ShortcutBinder shortcutBinder,
            TimeProvider timeProvider, ClockProvider clockProvider) {
        this.scopeProvider = scopeProvider;
        this.clockFormatter = clockFormatter;
        this.clockRepository = clockRepository;
        this.proUpgradeController = proUpgradeController;
        this.menuBuilder = menuBuilder;
        this.resetHandler = resetHandler;
        this.analytics = analytics;
        this.purchaseRouter = purchaseRouter;
        this.shortcutBinder = shortcutBinder;
        this.timeProvider = timeProvider;
        this.clockProvider = clockProvider;
    }
}
