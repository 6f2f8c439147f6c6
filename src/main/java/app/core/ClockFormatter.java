package app.core;

/** The clock formatter as the dependency module resolves it; ServiceFactory's services hold it. */
public interface ClockFormatter {
}
