package app.core;

/** What a drawable tells about itself: whether it paints solid, and whether it is still busy. */
public interface DrawableTraits {
    boolean isSolid();

    boolean isBusy();
}
