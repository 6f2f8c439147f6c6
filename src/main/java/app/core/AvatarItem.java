package app.core;

import android.graphics.drawable.Drawable;

/**
 * An item as an AvatarProvider resolves it: its avatar.
 */
public final class AvatarItem {
    public final Drawable avatar;

    public AvatarItem(Drawable avatar) {
        this.avatar = avatar;
    }
}
