package app.core;

/**
 * A value with a natural order among values of its own kind (see {@link Version}).
 */
public interface Ordered extends Comparable {
}
