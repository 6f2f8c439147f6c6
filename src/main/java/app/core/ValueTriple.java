/*
 * Immutable holder that groups an integer code with an ActivityHostImpl and a ResultContinuation.
 */
package app.core;

public final class ValueTriple {
    public final ActivityHostImpl first;
    public final int code;
    public final ResultContinuation second;

    public ValueTriple(int code, ActivityHostImpl activityHost, ResultContinuation resultContinuation) {
        this.code = code;
        this.first = activityHost;
        this.second = resultContinuation;
    }
}
