/*
 * Turns a stored selection key back into one of the style classes. It strips the "~nld." prefix,
 * splits the rest on dots, picks the style by the first part and reads each later part as one of
 * that style's option enums by its name. An unknown style, an unknown option name or too few parts
 * gives null, so callers check only for null.
 */
package app.core;

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig$Marble$ColorPalette;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig$Material$Shade;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig$Material$Thickness;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig$Outline$FillType;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig$Outline$Thickness;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig$OutlineChroma$ColorPalette;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig$OutlineChroma$Thickness;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig$Sticker$ColorPalette;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig$Watercolor$ColorPalette;

/** Reads a stored selection key (see {@link SelectionHolder#getKey()}) back into the selection. */
public final class SelectionParser {

    /**
     * The selection the key names, as its style's own class with its options (each stored under
     * its name), or null when the key is not a selection key or names no known style or option.
     */
    public static SelectionHolder parse(String key) {
        if (key == null || !key.startsWith(SelectionHolder.KEY_PREFIX)) {
            return null;
        }
        // The limit -1 keeps trailing empty parts, so "~nld.MARBLE.WHITE" gives ["MARBLE",
        // "WHITE"], while "~nld.MARBLE." gives ["MARBLE", ""], whose empty option fails valueOf
        // rather than being dropped.
        String[] parts = key.substring(SelectionHolder.KEY_PREFIX.length()).split("\\.", -1);
        try {
            // A split always yields at least one part, so a bare "~nld." reaches the default with
            // "".
            switch (parts[0]) {
                case "MATERIAL":
                    // Parts are read in the order the style's constructor takes them; parts beyond
                    // those read are ignored, so "~nld.STICKER.X.Y" reads only X.
                    return new MaterialStyle(AnyconsConfig$Material$Shade.valueOf(parts[1]), AnyconsConfig$Material$Thickness.valueOf(parts[2]));
                case "STICKER":
                    return new StickerStyle(AnyconsConfig$Sticker$ColorPalette.valueOf(parts[1]));
                case "DOTS":
                    return new DotsSelection(AnyconsConfig.Dots.Shape.valueOf(parts[1]), AnyconsConfig.Dots.ColorPalette.valueOf(parts[2]));
                case "OUTLINE":
                    return new OutlineStyle(AnyconsConfig$Outline$FillType.valueOf(parts[1]), AnyconsConfig$Outline$Thickness.valueOf(parts[2]));
                case "OUTLINE_CHROMA":
                    return new OutlineChromaStyle(AnyconsConfig$OutlineChroma$Thickness.valueOf(parts[1]), AnyconsConfig$OutlineChroma$ColorPalette.valueOf(parts[2]));
                case "WATERCOLOR":
                    return new WatercolorStyle(AnyconsConfig$Watercolor$ColorPalette.valueOf(parts[1]));
                case "MARBLE":
                    return new MarbleStyle(AnyconsConfig$Marble$ColorPalette.valueOf(parts[1]));
                case "PLAIN":
                    // PLAIN and COLOR_MARBLING read no options, so any parts after the style name
                    // are ignored.
                    return new PlainSelection();
                case "COLOR_MARBLING":
                    return IconPackItemKt.colorMarblingSelection();
                default:
                    return null;
            }
        } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException unknownOption) {
            // valueOf throws IllegalArgumentException for a name it lacks, and a key with too few
            // parts throws ArrayIndexOutOfBoundsException.
            return null;
        }
    }
}
