package app.core;

/** The layout state of the home screen lists: sizes the toolbar and its neighbours are laid out by. */
public interface DataStore {
    Companion Companion = new Companion();

    /** Height of the search toolbar, in pixels. */
    int getToolbarHeight();

    /** Top margin of the search toolbar below the status bar, in pixels. */
    int getToolbarTopMargin();

    final class Companion {
        private Companion() {
        }
    }
}
