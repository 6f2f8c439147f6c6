package app.core;

/** The stopwatch state as the injector hands it out; StopwatchStoreImpl keeps it in the preferences. */
public interface StopwatchStore {
}
