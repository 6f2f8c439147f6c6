package app.core;

import java.util.function.Consumer;

/**
 * An action on each item of a list or stream, as the forEachItem helpers take it.
 */
public interface ItemConsumer extends Consumer {
}
