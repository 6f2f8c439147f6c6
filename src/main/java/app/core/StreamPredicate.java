package app.core;

import java.util.function.Predicate;

/**
 * A test on stream elements, as PlatformCalls' filter and anyMatch take it.
 */
public interface StreamPredicate extends Predicate {
}
