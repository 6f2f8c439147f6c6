package app.core;

/** Told when an image load has succeeded, with the loaded image. */
public interface ImageCallback {
    void onDrawableReady(SuccessEvent event);
}
