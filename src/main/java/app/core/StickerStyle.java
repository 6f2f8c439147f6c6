/*
 * Describes the Sticker icon style for a single palette. The palette is passed to SelectionHolder
 * as a one-item option list, and styles are compared by palette alone.
 */
package app.core;

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig$Sticker$ColorPalette;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle;

import java.util.Collections;

/** Sticker icon style in one colour palette, the style's only option. */
public final class StickerStyle extends SelectionHolder {
    public final AnyconsConfig$Sticker$ColorPalette colorPalette;

    public StickerStyle(AnyconsConfig$Sticker$ColorPalette colorPalette) {
        super(AnyconsStyle.STICKER, Collections.singletonList(colorPalette), false, false, 48);
        this.colorPalette = colorPalette;
    }

    @Override
    public boolean equals(Object other) {
        // Palettes are compared by reference, so two styles are equal only when they hold the same
        // palette instance; hashCode follows the palette's own hash to stay consistent with this.
        return this == other || other instanceof StickerStyle && colorPalette == ((StickerStyle) other).colorPalette;
    }

    @Override
    public int hashCode() {
        return colorPalette.hashCode();
    }

    @Override
    public String toString() {
        return "Sticker(colorPalette=" + colorPalette + ")";
    }
}
