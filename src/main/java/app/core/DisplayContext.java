package app.core;

/** The display that icons are loaded for. */
public interface DisplayContext {

    /** The density (dpi) to load icons at. */
    int iconDensity();
}
