/*
 * Holds eighteen app-wide services as public final fields, set once by the constructor and never
 * reassigned, so a single instance can be passed around as one bundle of dependencies.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppComponents3 {
    public final CoroutineScope2 eventBus;
    public final ImageCache clock;
    public final BadgeManager repository;
    public final CoinConfig settings;
    public final Clock2 timer;
    public final NetworkClient network;
    public final Context appContext;
    public final SharedPreferences sharedPreferences;
    public final BackupStore installInfo;
    public final ClockRepository eventSink;
    public final Analytics apiClient;
    public final PurchaseRouter crashReporter;
    public final NotificationHelper notifier;
    public final ThemeResolver logger;
    public final ActivityHost launcherHost;
    public final AnalyticsLogger analyticsLogger;
    public final RemoteConfigReader executor;
    public final ErrorReporter errorHandler;

    /**
     * Stores each argument in the field declared in the same position, with no null checks.
     * Several field names don't match the type they hold (clock holds an ImageCache, crashReporter
     * a PurchaseRouter, logger a ThemeResolver), so go by the declared type, not the name.
     */
    public AppComponents3(CoroutineScope2 coroutineScope2, ImageCache imageCache, BadgeManager badgeManager, CoinConfig coinConfig, Clock2 clock2, NetworkClient networkClient, Context context, SharedPreferences sharedPreferences, BackupStore backupStore, ClockRepository clockRepository, Analytics analytics, PurchaseRouter purchaseRouter, NotificationHelper notificationHelper, ThemeResolver themeResolver, ActivityHost activityHost, AnalyticsLogger analyticsLogger, RemoteConfigReader remoteConfigReader, ErrorReporter errorReporter) {
        this.eventBus = coroutineScope2;
        this.clock = imageCache;
        this.repository = badgeManager;
        this.settings = coinConfig;
        this.timer = clock2;
        this.network = networkClient;
        this.appContext = context;
        this.sharedPreferences = sharedPreferences;
        this.installInfo = backupStore;
        this.eventSink = clockRepository;
        this.apiClient = analytics;
        this.crashReporter = purchaseRouter;
        this.notifier = notificationHelper;
        this.logger = themeResolver;
        this.launcherHost = activityHost;
        this.analyticsLogger = analyticsLogger;
        this.executor = remoteConfigReader;
        this.errorHandler = errorReporter;
    }
}
