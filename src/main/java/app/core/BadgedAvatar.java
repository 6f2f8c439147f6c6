/*
 * Layers a badge over an avatar: the avatar fills the bounds and the badge takes a square in the
 * lower right corner.
 */
package app.core;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

/** An avatar with a badge over its bottom right third. */
public final class BadgedAvatar extends LayerDrawable {
    public BadgedAvatar(Drawable avatar, BadgeDrawable badge) {
        super(new Drawable[]{avatar, badge});
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        getDrawable(0).setBounds(bounds);
        // The side is a third of the width, so 90 px wide bounds give a 30 px badge square.
        int side = bounds.width() / 3;
        getDrawable(1).setBounds(bounds.right - side, bounds.bottom - side, bounds.right, bounds.bottom);
    }
}
