package core;

/** The quick actions panel; the DI module provides QuickActionsImpl. */
public interface QuickActions {
}
