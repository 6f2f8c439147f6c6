/*
 * Callback pair that returns a boolean for either a state event or an exception.
 */
package app.core;

public interface ResultHandler {
    boolean onResult(StateEvent event);
    boolean onError(Exception e);
}
