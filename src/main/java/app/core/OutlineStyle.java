/*
 * Value object for the outline icon style. It pairs a fill type with a thickness and passes both
 * to the base class as the options of the OUTLINE style. copy builds a new instance, and its mask
 * bits decide which fields are taken from the source instance. equals and hashCode both depend on
 * exactly these two fields.
 */
package app.core;

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig$Outline$FillType;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig$Outline$Thickness;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle;

public final class OutlineStyle extends SelectionHolder {
    public static final OutlineStyleCompanion Companion = new OutlineStyleCompanion();
    public final AnyconsConfig$Outline$FillType fillType;
    public final AnyconsConfig$Outline$Thickness thickness;

    public OutlineStyle(AnyconsConfig$Outline$FillType fillType, AnyconsConfig$Outline$Thickness thickness) {
        super(AnyconsStyle.OUTLINE, ArrayUtils2.listOf(fillType, thickness), false, false, 32);
        this.fillType = fillType;
        this.thickness = thickness;
    }

    public static OutlineStyle copy(OutlineStyle outlineStyle,
                                    AnyconsConfig$Outline$FillType fillType, AnyconsConfig$Outline$Thickness thickness, int mask) {
        // Bit 1 keeps the source's fillType and bit 2 keeps its thickness. For example, mask 1
        // with a new thickness yields the old fill type and the new thickness.
        if ((mask & 1) != 0) {
            fillType = outlineStyle.fillType;
        }
        if ((mask & 2) != 0) {
            thickness = outlineStyle.thickness;
        }
        // Throws NullPointerException for a null source even when neither mask bit is set.
        outlineStyle.getClass();
        return new OutlineStyle(fillType, thickness);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof OutlineStyle)) {
            return false;
        }
        OutlineStyle outlineStyle = (OutlineStyle) object;
        if (this.fillType != outlineStyle.fillType) {
            return false;
        }
        return this.thickness == outlineStyle.thickness;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 × the fillType hash + the thickness hash, consistent with equals
        // comparing the same two fields.
        int i = fillType.hashCode() * 31;
        return thickness.hashCode() + i;
    }

    @Override
    public final String toString() {
        return "Outline(fillType=" + fillType + ", thickness=" + thickness + ")";
    }
}
