package app.core;

import java.util.function.BinaryOperator;

/** Merges two partial containers of a Collector. */
public interface CollectorCombiner extends BinaryOperator {
}
