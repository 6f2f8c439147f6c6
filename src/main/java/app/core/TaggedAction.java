package app.core;

import java.util.function.Function;

/**
 * Maps one item of a flattening sequence to the sequence of its elements.
 */
public interface TaggedAction extends Function {
}
