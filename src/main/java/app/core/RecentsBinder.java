package app.core;

/**
 * The recent apps' binder (the module's definition): a screen node's args and the home binder,
 * notifications and recents store it binds with.
 */
public final class RecentsBinder {
    public final CalculatorViewModel args;
    public final AnalyticsLogger logger;
    public final ActivityHost activityHost;
    public final HomeBinder home;
    public final NotificationStore notifications;
    public final Analytics analytics;
    public final RecentsStore recents;

    public RecentsBinder(CalculatorViewModel args, AnalyticsLogger logger, ActivityHost activityHost,
            HomeBinder home, NotificationStore notifications, Analytics analytics, RecentsStore recents) {
        this.args = args;
        this.logger = logger;
        this.activityHost = activityHost;
        this.home = home;
        this.notifications = notifications;
        this.analytics = analytics;
        this.recents = recents;
    }
}
