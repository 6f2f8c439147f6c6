package app.core;

import kotlinx.coroutines.flow.Flow;

/** Holds what an {@link IconBinding}'s suggestions come from: source, ready at its first value. */
public final class IconBindingHolder {
    public final Flow<?> source;

    public IconBindingHolder(Flow<?> source) {
        this.source = source;
    }
}
