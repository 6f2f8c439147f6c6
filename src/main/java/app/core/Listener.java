package app.core;

/** Told when the scope of a binding changes, with the binding's type. */
public interface Listener {
    void onScopeChanged(ScopeType type, Object scope);

    /** Told when the user picks an item in a list sheet (UiActionLambda's id 0). */
    void onItemSelected(Item item);

    /** Told when the user picks an action in a list sheet (UiActionLambda's id 1). */
    void onItemSelected(Selection selection);
}
