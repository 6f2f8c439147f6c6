package app.core;

/**
 * Builds the pop-up menus of the item options sheet's rows; HomeController holds it. The module
 * builds it with the preferences, logger holder, locale, sort order, scope, fonts and
 * notifications its menus read.
 */
public class MenuBuilder {
    public final Preferences preferences;
    public final LoggerHolder loggerHolder;
    public final LocaleProvider locale;
    public final SortOrder sortOrder;
    public final CoroutineScope2 scope;
    public final FontLoader fonts;
    public final NotificationStore notifications;

    public MenuBuilder(Preferences preferences, LoggerHolder loggerHolder, LocaleProvider locale, SortOrder sortOrder,
            CoroutineScope2 scope, FontLoader fonts, NotificationStore notifications) {
        this.preferences = preferences;
        this.loggerHolder = loggerHolder;
        this.locale = locale;
        this.sortOrder = sortOrder;
        this.scope = scope;
        this.fonts = fonts;
        this.notifications = notifications;
    }
}
