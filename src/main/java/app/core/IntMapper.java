package app.core;

import java.util.function.IntFunction;

/**
 * Maps each int of a stream to an object, as mapToObjects takes it (Java's IntFunction).
 */
public interface IntMapper extends IntFunction {
}
