package app.core;

/**
 * The colours of a marble Anycons icon: the tile's background, the glyph's colour ({@code fgColor},
 * also {@link IconColors#color}) and the colour of the marble's veins.
 */
public final class AniconColors extends IconColors {
    public final int fgColor;
    public final int veinColor;

    public AniconColors(int background, int fgColor, int veinColor) {
        super(fgColor, background, background);
        this.fgColor = fgColor;
        this.veinColor = veinColor;
    }
}
