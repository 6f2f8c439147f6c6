package app.core;

/**
 * What the home scrollbar (ScrollbarController) is built from beside its views, its grid and the
 * activity's scope, fetched from the dependency module in one piece.
 */
public final class ScrollbarDependencies {
    public final Scheduler scheduler;
    public final DataStore insetsState;
    public final GradientSink haptics;
    public final ScrollSource scrollSource;
    public final CoinConfig themer;
    public final TouchSettings touchSettings;

    public ScrollbarDependencies(Scheduler scheduler, DataStore insetsState, GradientSink haptics,
            ScrollSource scrollSource, CoinConfig themer, TouchSettings touchSettings) {
        this.scheduler = scheduler;
        this.insetsState = insetsState;
        this.haptics = haptics;
        this.scrollSource = scrollSource;
        this.themer = themer;
        this.touchSettings = touchSettings;
    }
}
