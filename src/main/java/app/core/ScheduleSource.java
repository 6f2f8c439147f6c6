package app.core;

/** The schedule source as the dependency module resolves it; ServiceFactory's services hold it. */
public interface ScheduleSource {
}
