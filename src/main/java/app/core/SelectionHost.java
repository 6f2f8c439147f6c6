package app.core;

import kotlin.jvm.functions.Function1;

/**
 * Keeps which entry is selected ({@link #selected}); {@link #source} tells it when the value an
 * entry stands for is selected or cleared.
 */
public final class SelectionHost {
    public final Source source;
    public SelectionItem selected;

    public SelectionHost(Source source) {
        this.source = source;
    }

    /** Where the selection of values comes from. */
    public interface Source {
        /** Calls onSelected when value is selected and onCleared when its selection is cleared. */
        void observe(Object value, Function1 onSelected, Function1 onCleared);
    }
}
