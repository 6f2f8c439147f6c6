package app.core;

/** An accent colour, from which the light container tone of accent-coloured controls is derived. */
public final class ColorIntHolder {
    /** OkLCh lightness and the most chroma of the container tone. */
    private static final double CONTAINER_LIGHTNESS = 0.9;
    private static final double CONTAINER_MAX_CHROMA = 0.06;

    public final int color;

    public ColorIntHolder(int color) {
        this.color = color;
    }

    /** The accent's hue at the container lightness, its chroma kept at most 0.06. */
    public int toneArgb() {
        ColorMath accent = ColorMath.fromArgb(color);
        return new ColorMath(CONTAINER_LIGHTNESS, Math.min(accent.chroma, CONTAINER_MAX_CHROMA), accent.hue).toArgb();
    }
}
