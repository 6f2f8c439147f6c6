package app.core;

import java.text.DateFormat;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Date and time formats by locale, each made once per locale: the primary table holds the full
 * date format, the secondary table the short time format. A table is set up by its init call
 * before it is first looked up.
 */
public final class LocaleFormats {
    private static volatile Map<Locale, DateFormat> primary;
    private static volatile Map<Locale, DateFormat> secondary;

    private LocaleFormats() {
    }

    public static synchronized void initPrimary() {
        if (primary == null) primary = new ConcurrentHashMap<>();
    }

    public static synchronized void initSecondary() {
        if (secondary == null) secondary = new ConcurrentHashMap<>();
    }

    /** The full date format of locale (weekday, day, month and year). */
    public static DateFormat primaryFor(Locale locale) {
        return primary.computeIfAbsent(locale, l -> DateFormat.getDateInstance(DateFormat.FULL, l));
    }

    /** The short time format of locale (hours and minutes). */
    public static DateFormat secondaryFor(Locale locale) {
        return secondary.computeIfAbsent(locale, l -> DateFormat.getTimeInstance(DateFormat.SHORT, l));
    }
}
