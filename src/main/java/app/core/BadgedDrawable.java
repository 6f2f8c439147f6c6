package app.core;

import android.graphics.drawable.Drawable;

/**
 * A notification's small icon as a badge: the icon in the foreground colour, at {@code scale} of
 * the bounds, on a circle of the base colour (an {@link IconAvatar}).
 */
public final class BadgedDrawable extends IconAvatar {

    public BadgedDrawable(Drawable icon, IconColors colors, float scale) {
        super(icon, colors, scale);
    }
}
