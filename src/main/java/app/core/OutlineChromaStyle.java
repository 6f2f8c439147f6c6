/*
 * Describes the OutlineChroma icon style by its line thickness and colour palette. The constructor
 * hands the style, both choices as a two-item list, and three false flags to SelectionHolder. The
 * subclass keeps its own copies of the two choices, and equals, hashCode and toString use only
 * those, not the base's state.
 */
package app.core;

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig$OutlineChroma$ColorPalette;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig$OutlineChroma$Thickness;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle;

import java.util.Arrays;

/**
 * OutlineChroma icon style in one line thickness and colour palette, passed to the base in that
 * order as the selection list.
 */
public final class OutlineChromaStyle extends SelectionHolder {
    public final AnyconsConfig$OutlineChroma$Thickness lineThickness;
    public final AnyconsConfig$OutlineChroma$ColorPalette colorPalette;

    public OutlineChromaStyle(AnyconsConfig$OutlineChroma$Thickness lineThickness,
            AnyconsConfig$OutlineChroma$ColorPalette colorPalette) {
        // The list order is thickness first, then palette. Code that reads the base's selection
        // list by index depends on this order.
        super(AnyconsStyle.OUTLINE_CHROMA, Arrays.asList(lineThickness, colorPalette), false, false, false);
        this.lineThickness = lineThickness;
        this.colorPalette = colorPalette;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OutlineChromaStyle)) {
            return false;
        }
        OutlineChromaStyle outlineChromaStyle = (OutlineChromaStyle) other;
        // The two fields are compared by reference, so two styles are equal only when both fields
        // hold the same instances.
        return lineThickness == outlineChromaStyle.lineThickness && colorPalette == outlineChromaStyle.colorPalette;
    }

    @Override
    public int hashCode() {
        // With a thickness hash of 3 and a palette hash of 5, the result is 3 × 31 + 5 = 98.
        return lineThickness.hashCode() * 31 + colorPalette.hashCode();
    }

    @Override
    public String toString() {
        return "OutlineChroma(lineThickness=" + lineThickness + ", colorPalette=" + colorPalette + ")";
    }
}
