package app.core;

import java.util.function.Supplier;

/** Hands out the current search state from its supplier. */
public final class SearchStateHolder {
    public final Supplier<?> searchState;

    public SearchStateHolder(Supplier<?> searchState) {
        this.searchState = searchState;
    }
}
