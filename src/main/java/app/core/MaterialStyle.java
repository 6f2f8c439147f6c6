package app.core;

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig$Material$Shade;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig$Material$Thickness;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle;

import java.util.Arrays;

/**
 * Material icon style in one shade and line thickness, passed to the base in that order as the
 * selection list. Its icons take the theme colour, so a theme change redraws them.
 */
public final class MaterialStyle extends SelectionHolder {
    public final AnyconsConfig$Material$Shade shade;
    public final AnyconsConfig$Material$Thickness lineThickness;

    public MaterialStyle(AnyconsConfig$Material$Shade shade, AnyconsConfig$Material$Thickness lineThickness) {
        super(AnyconsStyle.MATERIAL, Arrays.asList(shade, lineThickness), true, false, false);
        this.shade = shade;
        this.lineThickness = lineThickness;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MaterialStyle)) {
            return false;
        }
        MaterialStyle materialStyle = (MaterialStyle) other;
        return shade == materialStyle.shade && lineThickness == materialStyle.lineThickness;
    }

    @Override
    public int hashCode() {
        return shade.hashCode() * 31 + lineThickness.hashCode();
    }

    @Override
    public String toString() {
        return "Material(shade=" + shade + ", lineThickness=" + lineThickness + ")";
    }
}
