package app.core;

/** Hears what is typed into the search toolbar (HomeActivity's search providers). */
public interface ToolbarCallback {

    /** The search field's text after each change. */
    void onSearchTextChanged(CharSequence text);
}
