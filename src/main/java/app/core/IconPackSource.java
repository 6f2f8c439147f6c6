package app.core;

/** Where the chosen icon pack is kept ({@link PackNameSource}). */
public interface IconPackSource {
}
