/*
 * Keeps twenty-three services, each passed to the one constructor and held in a public final field
 * of the same name. The binder reads, calls and checks none of them: code that binds home items
 * takes a service straight from the field. Because all fields are final and set only in the
 * constructor, a binder's services stay fixed for its lifetime, and a different set means building
 * a new binder.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.savesystem.Database;

/**
 * The home screen's binder (the module's definition): the services the home page binds its items
 * with.
 */
public final class HomeBinder {
    /**
     * No argument is checked, so a null given for any service stays null in its field, and readers
     * of that field get null.
     */
    public final Context context;
    public final Database database;
    public final ClockRepository definitions;
    public final BitmapCache icons;
    public final UserCompat users;
    public final HistoryStore history;
    public final LayoutHelper layout;
    public final LauncherActions actions;
    public final NameResolver calculator;
    public final SettingsRepository settings;
    public final NotificationStore notifications;
    public final Haptics haptics;
    public final Presenter presenter;
    public final WebSearchSuggestions webSuggestions;
    public final Marker5 marker;
    public final NotificationHelper notificationHelper;
    public final Analytics analytics;
    public final WidgetHost widgetHost;
    public final OptionsBuilder options;
    public final ItemSource source;
    public final ColorResolver colors;
    public final AnalyticsLogger logger;
    public final ActivityHost activityHost;

    /**
     * Arguments are positional and match the fields in order. The declared types all differ, so
     * swapping two arguments fails to compile unless one type can be assigned to the other. Adding
     * a service means a new parameter, field and assignment together, plus a change to every
     * caller.
     */
    public HomeBinder(Context context, Database database, ClockRepository definitions, BitmapCache icons,
            UserCompat users, HistoryStore history, LayoutHelper layout, LauncherActions actions,
            NameResolver calculator, SettingsRepository settings, NotificationStore notifications,
            Haptics haptics, Presenter presenter, WebSearchSuggestions webSuggestions, Marker5 marker,
            NotificationHelper notificationHelper, Analytics analytics, WidgetHost widgetHost,
            OptionsBuilder options, ItemSource source, ColorResolver colors, AnalyticsLogger logger,
            ActivityHost activityHost) {
        // Plain reference assignment: the binder shares the callers' objects, so a change made
        // through one of them is seen by every holder of that object.
        this.context = context;
        this.database = database;
        this.definitions = definitions;
        this.icons = icons;
        this.users = users;
        this.history = history;
        this.layout = layout;
        this.actions = actions;
        this.calculator = calculator;
        this.settings = settings;
        this.notifications = notifications;
        this.haptics = haptics;
        this.presenter = presenter;
        this.webSuggestions = webSuggestions;
        this.marker = marker;
        this.notificationHelper = notificationHelper;
        this.analytics = analytics;
        this.widgetHost = widgetHost;
        this.options = options;
        this.source = source;
        this.colors = colors;
        this.logger = logger;
        this.activityHost = activityHost;
    }
}
