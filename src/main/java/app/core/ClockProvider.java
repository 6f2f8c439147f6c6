package app.core;

/** The clock provider as the dependency module resolves it; ServiceFactory's services hold it. */
public interface ClockProvider {
}
