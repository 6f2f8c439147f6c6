package app.core;

/** Refreshes data that a preference migration has made stale. */
public interface DataRefresher {
    void refresh();
}
