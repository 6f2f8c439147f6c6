/*
 * Bundles the ten values that make up the last ten parameters of CalendarAdapter's constructor, in
 * the same order, holding each exactly as given with no checks.
 */
package app.core;

import android.content.SharedPreferences;

/** What the calendar sheet's adapter works with (CalendarDialog), as its opener hands it on. */
public final class CalendarArgs {
    public final SharedPreferences preferences;
    /**
     * The adapter's updateTime reads this clock's currentTimeMillis once per refresh, and each
     * event row's time is formatted against that moment.
     */
    public final Clock clock;
    public final CalendarPrefs calendarRepository;
    public final Object weatherRepository;
    public final Object iconCache;
    public final Object appLauncher;
    public final Object dateFormatter;
    public final Object permissions;
    public final Object eventFilter;
    public final Object themeProvider;

    /**
     * Keep this parameter order in step with CalendarAdapter's constructor, since the values line
     * up by position.
     */
    public CalendarArgs(SharedPreferences preferences, Clock clock, CalendarPrefs calendarRepository,
            Object weatherRepository, Object iconCache, Object appLauncher, Object dateFormatter,
            Object permissions, Object eventFilter, Object themeProvider) {
        this.preferences = preferences;
        this.clock = clock;
        this.calendarRepository = calendarRepository;
        this.weatherRepository = weatherRepository;
        this.iconCache = iconCache;
        this.appLauncher = appLauncher;
        this.dateFormatter = dateFormatter;
        this.permissions = permissions;
        this.eventFilter = eventFilter;
        this.themeProvider = themeProvider;
    }
}
