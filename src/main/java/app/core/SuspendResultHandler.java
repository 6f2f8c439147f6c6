/*
 * Takes a string and a callback, answering through the given continuation.
 */
package app.core;

public interface SuspendResultHandler {
    Object handle(String str, Callback2 callback2, ContinuationBase continuationBase);
}
