/*
 * Builds an immutable key by copying a NamedBinding's type and name, cast to ScopeType and String.
 */
package app.core;

public final class BindingKey {
    public final ScopeType type;
    public final String name;

    public BindingKey(NamedBinding binding) {
        this.type = (ScopeType) binding.type;
        this.name = (String) binding.name;
    }
}
