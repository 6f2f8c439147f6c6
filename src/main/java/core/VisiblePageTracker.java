package core;

/** Tracks the page the user sees; the DI module provides VisiblePageTrackerImpl. */
public interface VisiblePageTracker {
}
