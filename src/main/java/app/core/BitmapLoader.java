package app.core;

/** Registers observers of a setting state. */
public final class BitmapLoader {
    private BitmapLoader() {
    }

    /** observer hears of every change of source's state (source must be a DefaultAnalytics). */
    public static void register(Analytics source, SettingStateObserver observer) {
        ((DefaultAnalytics) source).addObserver(observer);
    }
}
