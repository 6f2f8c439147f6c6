package app.core;

/** Schedules a fetch whose outcome is told to the callback. */
public interface FetchScheduler {
    Object scheduleFetch(FetchCallback callback);
}
