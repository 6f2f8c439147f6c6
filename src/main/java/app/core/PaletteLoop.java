/*
 * Loads every entry of one Anycons color-palette family through the host, with the family chosen
 * by paletteIndex. Each entry gets its own PaletteCallback built from the same scope and a
 * per-family int, and the method returns Unit once the loop has queued them all.
 */
package app.core;

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig$Marble$ColorPalette;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig$Sticker$ColorPalette;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig$Watercolor$ColorPalette;

public final class PaletteLoop implements Function1Like {
    /**
     * 0 selects Sticker, 1 selects Watercolor, and any other value selects Marble.
     */
    public final int paletteIndex;
    public final PaletteHost host;

    public PaletteLoop(PaletteHost paletteHost, int paletteIndex) {
        this.paletteIndex = paletteIndex;
        this.host = paletteHost;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        final int index = this.paletteIndex;
        PaletteScope coroutineScope = (PaletteScope) scopeArg;
        switch (index) {
            case 0:
                for (AnyconsConfig$Sticker$ColorPalette palette : AnyconsConfig$Sticker$ColorPalette.getEntries()) {
                    // Sticker callbacks get 1, Watercolor callbacks get 2 and Marble callbacks get
                    // 0. A new callback is created for each palette entry.
                    host.loadPalette(coroutineScope, new PaletteCallback(coroutineScope, 1), palette);
                }
                return UnitValue.INSTANCE;
            case 1:
                for (AnyconsConfig$Watercolor$ColorPalette palette : AnyconsConfig$Watercolor$ColorPalette.getEntries()) {
                    host.loadPalette(coroutineScope, new PaletteCallback(coroutineScope, 2), palette);
                }
                return UnitValue.INSTANCE;
            default:
                for (AnyconsConfig$Marble$ColorPalette palette : AnyconsConfig$Marble$ColorPalette.getEntries()) {
                    host.loadPalette(coroutineScope, new PaletteCallback(coroutineScope, 0), palette);
                }
                return UnitValue.INSTANCE;
        }
    }
}
