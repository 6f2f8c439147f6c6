package app.core;

import kotlin.sequences.Sequence;

/**
 * A Kotlin Sequence whose items are read through a FilterFlatIterator.
 */
public interface IteratorSpec extends Sequence {
}
