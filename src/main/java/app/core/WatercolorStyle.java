/*
 * Represents the watercolor icon style for one color palette. It passes AnyconsStyle.WATERCOLOR
 * and a one-element palette list to SelectionHolder. Equality and hashing depend only on the
 * palette, so two styles built from the same palette behave as the same key.
 */
package app.core;

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig$Watercolor$ColorPalette;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle;

import java.util.Collections;

public final class WatercolorStyle extends SelectionHolder {
    public static final WatercolorCompanion Companion = new WatercolorCompanion();
    public final AnyconsConfig$Watercolor$ColorPalette colorPalette;

    public WatercolorStyle(AnyconsConfig$Watercolor$ColorPalette palette) {
        super(AnyconsStyle.WATERCOLOR, Collections.singletonList(palette), false, false, 48);
        this.colorPalette = palette;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WatercolorStyle)) {
            return false;
        }
        WatercolorStyle watercolorStyle = (WatercolorStyle) other;
        // Palettes are compared by reference with ==, not with equals.
        return this.colorPalette == watercolorStyle.colorPalette;
    }

    @Override
    public final int hashCode() {
        // A null palette makes hashCode throw, while equals and toString still work because they
        // do not call methods on it.
        return this.colorPalette.hashCode();
    }

    @Override
    public final String toString() {
        return "Watercolor(colorPalette=" + this.colorPalette + ')';
    }
}
