package app.core;

/** The timer source as the dependency module resolves it; ServiceFactory's services hold it. */
public interface TimerSource {
}
