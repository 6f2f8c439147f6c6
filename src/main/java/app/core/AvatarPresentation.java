package app.core;

import android.graphics.drawable.Drawable;

/**
 * A generated avatar of a person: a letter ({@link LetterAvatar}) or an icon ({@link IconAvatar})
 * on a coloured shape.
 */
public abstract class AvatarPresentation extends Drawable {
}
