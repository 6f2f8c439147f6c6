package app.core;

/**
 * The key of a tile's result in a tile sheet (ResultPair.component1): two results are the same
 * tile when their keys are equal.
 */
public interface LazyDbAccessor {
}
