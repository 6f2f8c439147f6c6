package app.core;

import java.util.function.BiConsumer;

/** Folds one element into a Collector's container. */
public interface CollectorAccumulator extends BiConsumer {
}
