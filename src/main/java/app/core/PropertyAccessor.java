package app.core;

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig$Material$Shade;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig$Material$Thickness;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig$Outline$FillType;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig$Outline$Thickness;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig$OutlineChroma$ColorPalette;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig$OutlineChroma$Thickness;

/**
 * The style the Anycons customize page is editing: its options change one at a time
 * ({@link #set}), and the preview draws what it holds.
 */
public final class PropertyAccessor {
    public SelectionHolder value;

    public PropertyAccessor(SelectionHolder value) {
        this.value = value;
    }

    /**
     * Gives the style the option of field {@code field}: 0 the Material shade, 1 its line
     * thickness, 2 the OutlineChroma palette, 3 its line thickness, 4 the Outline fill type, 5 its
     * line thickness. Returns the new style.
     */
    public synchronized SelectionHolder set(int field, Object option) {
        SelectionHolder style = value;
        switch (field) {
            case 0:
                value = new MaterialStyle((AnyconsConfig$Material$Shade) option, ((MaterialStyle) style).lineThickness);
                break;
            case 1:
                value = new MaterialStyle(((MaterialStyle) style).shade, (AnyconsConfig$Material$Thickness) option);
                break;
            case 2:
                value = new OutlineChromaStyle(((OutlineChromaStyle) style).lineThickness, (AnyconsConfig$OutlineChroma$ColorPalette) option);
                break;
            case 3:
                value = new OutlineChromaStyle((AnyconsConfig$OutlineChroma$Thickness) option, ((OutlineChromaStyle) style).colorPalette);
                break;
            case 4:
                value = OutlineStyle.copy((OutlineStyle) style, (AnyconsConfig$Outline$FillType) option, null, 2);
                break;
            case 5:
                value = OutlineStyle.copy((OutlineStyle) style, null, (AnyconsConfig$Outline$Thickness) option, 1);
                break;
            default:
                throw new IllegalArgumentException("No style option " + field);
        }
        return value;
    }
}
