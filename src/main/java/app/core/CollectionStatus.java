package app.core;

/** Whether data collection is on, as a SessionInfo records it. */
public interface CollectionStatus {
}
