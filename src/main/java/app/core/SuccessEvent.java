package app.core;

/** The outcome of an image load that succeeded: the image it produced. */
public final class SuccessEvent {
    public final LoadedImage image;

    public SuccessEvent(LoadedImage image) {
        this.image = image;
    }
}
