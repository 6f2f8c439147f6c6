package app.core;

/** The type key of the calendar flow's owner in the dependency module (ProviderFactory(17)). */
public final class CalendarFlowOwner {
}
