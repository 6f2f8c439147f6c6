package app.core;

/** A task the task scheduler has scheduled, as DeepLinkHandler and the health monitor hold it. */
public interface ScheduledTask {
}
