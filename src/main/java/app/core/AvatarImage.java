package app.core;

import android.graphics.drawable.Drawable;

/**
 * The avatar of a resolved item, as AvatarLoader hands it on to be scaled.
 */
public final class AvatarImage {
    public final Drawable avatar;

    public AvatarImage(Drawable avatar) {
        this.avatar = avatar;
    }
}
