package app.core;

/** Colours of an avatar: the glyph or letter colour on the fill of its circle. */
public class AvatarStyle extends IconColors {

    public AvatarStyle(int foreground, int fill) {
        super(foreground, fill);
    }
}
