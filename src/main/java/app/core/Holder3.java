package app.core;

/** The options of an image load: what runs once the image is shown. */
public final class Holder3 {
    public Runnable action;
}
