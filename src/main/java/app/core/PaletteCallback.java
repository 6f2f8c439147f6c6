package app.core;

/**
 * What a palette preview reports back to once it is loaded: the scope it was loaded in and which
 * style's palettes it belongs to (0 Marble, 1 Sticker, 2 Watercolor, as {@link PaletteLoop} passes
 * them).
 */
public final class PaletteCallback {
    public final PaletteScope scope;
    public final int kind;

    public PaletteCallback(PaletteScope scope, int kind) {
        this.scope = scope;
        this.kind = kind;
    }
}
