/*
 * Holds a ClockRepository and a CoroutineScope2 together, both fixed at construction.
 */
package app.core;

public final class PairHolder {
    public final ClockRepository first;
    public final CoroutineScope2 second;

    public PairHolder(ClockRepository repository, CoroutineScope2 coroutineScope) {
        this.first = repository;
        this.second = coroutineScope;
    }
}
