package app.core;

/** An entry that can be selected, standing for {@link #value}. */
public final class SelectionItem {
    public final Object value;

    public SelectionItem(Object value) {
        this.value = value;
    }
}
