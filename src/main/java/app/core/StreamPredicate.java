package app.core;

import java.util.concurrent.Future;
import java.util.function.Predicate;

/**
 * A test on stream elements, as PlatformCalls' filter and anyMatch take it; its kind says which.
 * Kind 2 (StreamStatus.hasWork) holds for a pending task that has not finished yet.
 */
public class StreamPredicate implements Predicate {
    public final int kind;

    public StreamPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object element) {
        return !((Future) element).isDone();
    }
}
