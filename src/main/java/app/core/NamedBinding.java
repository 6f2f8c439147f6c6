package app.core;

/**
 * A binding as its source gives it: its type and its name.
 */
public final class NamedBinding {
    public final ScopeType type;
    public final String name;

    public NamedBinding(ScopeType type, String name) {
        this.type = type;
        this.name = name;
    }
}
