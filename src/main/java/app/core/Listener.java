package app.core;

/** Told when the scope of a binding changes, with the binding's type. */
public interface Listener {
    void onScopeChanged(ScopeType type, Object scope);
}
