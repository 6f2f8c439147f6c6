package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/**
 * A lazy sequence of matches: the first comes from the first action, each next one from the
 * previous one through the step function; it ends at the first null.
 */
public final class MatchSequence implements Sequence {
    public final ItemAction first;
    public final int kind;
    public final Function1 step;

    public MatchSequence(ItemAction first, int kind, Function1 step) {
        this.first = first;
        this.kind = kind;
        this.step = step;
    }

    @Override
    public final Iterator iterator() {
        return new Iterator() {
            private Object nextItem;
            private boolean started;
            private boolean ready;

            private void advance() {
                if (!ready) {
                    nextItem = started ? (nextItem == null ? null : step.invoke(nextItem)) : first.invoke(null);
                    started = true;
                    ready = true;
                }
            }

            @Override
            public boolean hasNext() {
                advance();
                return nextItem != null;
            }

            @Override
            public Object next() {
                advance();
                if (nextItem == null) {
                    throw new NoSuchElementException();
                }
                ready = false;
                return nextItem;
            }
        };
    }
}
