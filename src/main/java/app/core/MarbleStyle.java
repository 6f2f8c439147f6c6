/*
 * Marble icon style built from one colour palette. The palette is the style's only selection and
 * its sole basis for equality, hash code and text form.
 */
package app.core;

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig$Marble$ColorPalette;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle;

import java.util.Collections;

public final class MarbleStyle extends SelectionHolder {
    public static final MarbleStyleCompanion Companion = new MarbleStyleCompanion();
    public final AnyconsConfig$Marble$ColorPalette colorPalette;

    public MarbleStyle(AnyconsConfig$Marble$ColorPalette colorPalette) {
        // Passes the MARBLE style and a one-item palette list to the base holder, along with the
        // flags false and true and the value 48.
        super(AnyconsStyle.MARBLE, Collections.singletonList(colorPalette), false, true, 48);
        this.colorPalette = colorPalette;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MarbleStyle)) {
            return false;
        }
        // Palettes are compared by reference, so two styles are equal only when they share the
        // same palette instance.
        return this.colorPalette == ((MarbleStyle) obj).colorPalette;
    }

    @Override
    public final int hashCode() {
        return this.colorPalette.hashCode();
    }

    @Override
    public final String toString() {
        return "Marble(colorPalette=" + this.colorPalette + ")";
    }
}
