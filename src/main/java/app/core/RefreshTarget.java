package app.core;

/** What a DeferredTask runs: started once, or refreshed. */
public interface RefreshTarget {
    void start();

    void refresh(boolean force);
}
