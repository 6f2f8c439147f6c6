package app.core;

import android.content.Context;

/**
 * Gives the item at an index, with its avatar (see AvatarLoader).
 */
public interface AvatarProvider {
    AvatarItem resolve(Context context, int index);
}
