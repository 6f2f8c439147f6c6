package app.core;

/**
 * The icon style chosen in the custom icon dialog; case 0 of {@link ViewActionHandler} stores a
 * changed choice here and reloads the dialog's icons.
 */
public final class CustomIconSelection {
    public SelectionHolder selection;
}
