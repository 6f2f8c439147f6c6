package app.core;

/** An object that carries a label object, as ActionDispatcher4 kind 10 reads it. */
public final class LabelOwner {
    public final Object label;

    public LabelOwner(Object label) {
        this.label = label;
    }
}
