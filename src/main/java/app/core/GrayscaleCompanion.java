package app.core;

/** The companion of {@link GrayscaleBitmapDrawable}; its shared colour filter is the static field there. */
public final class GrayscaleCompanion {
    GrayscaleCompanion() {
    }
}
