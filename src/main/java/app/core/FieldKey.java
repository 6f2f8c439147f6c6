package app.core;

/** Names one field of an encoded object. */
public final class FieldKey {
    public final String name;

    public FieldKey(String name) {
        this.name = name;
    }
}
