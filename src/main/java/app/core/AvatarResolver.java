package app.core;

import android.content.Context;

/** Gives the colours of a generated avatar of the given size. */
public interface AvatarResolver {
    AvatarStyle createStyle(Context context, int size);
}
