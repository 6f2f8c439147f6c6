/*
 * Adds only a public long count to TimedBase, passing i through.
 */
package app.core;

public class TimedContinuation extends TimedBase {
    public long count;

    public TimedContinuation(int i) {
        super(i);
    }
}
