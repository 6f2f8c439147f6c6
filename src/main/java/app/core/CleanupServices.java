package app.core;

/**
 * What the maintenance's item clean-up ({@link FilterHolder}'s clean-up role) works with: the scope
 * it runs in, the items, their options, the shortcuts and the hosted items, under the names
 * {@link MaintenanceTask} reads them by.
 */
public final class CleanupServices {
    public final TaskScope dataSource;
    public final ItemSource settings;
    public final ItemOptions scheduler;
    public final ShortcutStore notifier;
    public final HostedItemStore logger;

    public CleanupServices(TaskScope dataSource, ItemSource settings, ItemOptions scheduler, ShortcutStore notifier,
            HostedItemStore logger) {
        this.dataSource = dataSource;
        this.settings = settings;
        this.scheduler = scheduler;
        this.notifier = notifier;
        this.logger = logger;
    }
}
