package app.core;

/** Resolves the icon pack the icons are drawn from: the chosen one (SelectionPreferences). */
public final class IconPackResolverImpl implements IconPackResolver {
    public final SelectionPreferences selection;

    public IconPackResolverImpl(SelectionPreferences selection) {
        this.selection = selection;
    }

    /** Puts the icons back to the apps' own: the chosen pack is cleared. */
    public void reset() {
        selection.setPackName(null);
    }
}
