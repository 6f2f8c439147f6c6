package app.core;

/** A change of the Sesame link setting, as DefaultAnalytics reports it; state is the new one. */
public final class ChangeEvent {
    public final DefaultAnalytics.State state;

    public ChangeEvent(DefaultAnalytics.State state) {
        this.state = state;
    }
}
