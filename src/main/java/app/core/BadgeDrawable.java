package app.core;

import android.graphics.drawable.Drawable;

/** A badge: a glyph at the given share of its circle, in the style's colours. */
public final class BadgeDrawable extends IconAvatar {
    public BadgeDrawable(Drawable glyph, AvatarStyle style, float scale) {
        super(glyph, style, scale);
    }
}
