/*
 * Holds the Dots style's choice of shape and palette as a value. It hands the base class the style
 * and a two-item selection list, and it compares and hashes on the two enum fields alone.
 */
package app.core;

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle;

import java.util.Arrays;

/**
 * Dots icon style in one dot shape and colour palette, passed to the base in that order as the
 * selection list.
 */
public final class DotsSelection extends SelectionHolder {
    public final AnyconsConfig.Dots.Shape shape;
    public final AnyconsConfig.Dots.ColorPalette colorPalette;

    public DotsSelection(AnyconsConfig.Dots.Shape shape, AnyconsConfig.Dots.ColorPalette colorPalette) {
        super(AnyconsStyle.DOTS, Arrays.asList(shape, colorPalette), false, false, false);
        this.shape = shape;
        this.colorPalette = colorPalette;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DotsSelection)) {
            return false;
        }
        DotsSelection dotsSelection = (DotsSelection) other;
        // Enum constants are singletons, so == compares them by identity. The style and list kept
        // by the base play no part in equality.
        return shape == dotsSelection.shape && colorPalette == dotsSelection.colorPalette;
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal selections always hash alike.
        return shape.hashCode() * 31 + colorPalette.hashCode();
    }

    @Override
    public String toString() {
        return "Dots(shape=" + shape + ", colorPalette=" + colorPalette + ")";
    }
}
