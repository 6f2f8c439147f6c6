package app.core;

/**
 * An avatar image with the scale it is shown at (1.0: its own size).
 */
public final class ScaledAvatar {
    public final AvatarImage image;
    public final float scale;

    public ScaledAvatar(AvatarImage image, float scale) {
        this.image = image;
        this.scale = scale;
    }
}
