package app.core;

import kotlin.sequences.Sequence;

/**
 * A Kotlin Sequence of items, iterated through its iterator().
 */
public interface ItemSequence extends Sequence {
}
