package app.core;

/**
 * The logger binder (the module's definition): the preferences, the logger holder and the locale it
 * binds with.
 */
public final class LoggerBinder {
    public final Preferences preferences;
    public final LoggerHolder loggerHolder;
    public final LocaleProvider locale;

    public LoggerBinder(Preferences preferences, LoggerHolder loggerHolder, LocaleProvider locale) {
        this.preferences = preferences;
        this.loggerHolder = loggerHolder;
        this.locale = locale;
    }
}
