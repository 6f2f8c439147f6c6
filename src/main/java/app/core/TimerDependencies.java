/*
 * Bundles the five services a timer's dialog needs into one holder, so they travel as a single
 * argument; each field is set once in the constructor and then read directly.
 */
package app.core;

/** What a timer's dialog (case 13 of {@link ViewActionHandler}) builds its timer from. */
public final class TimerDependencies {
    public final TimerFormatter formatter;
    public final StopwatchStore stopwatchStore;
    public final TimerSettings settings;
    public final Vibrator2 vibrator;
    public final NetworkClient networkClient;

    /**
     * Arguments are stored as given, with no null checks.
     */
    public TimerDependencies(TimerFormatter formatter, StopwatchStore stopwatchStore, TimerSettings settings,
            Vibrator2 vibrator, NetworkClient networkClient) {
        this.formatter = formatter;
        this.stopwatchStore = stopwatchStore;
        this.settings = settings;
        this.vibrator = vibrator;
        this.networkClient = networkClient;
    }
}
