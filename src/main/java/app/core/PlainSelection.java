package app.core;

import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle;

import java.util.Collections;

/** The plain icon style: no style drawn over the icons, the apps' own icons show. */
public final class PlainSelection extends SelectionHolder {
    public PlainSelection() {
        super(AnyconsStyle.PLAIN, Collections.emptyList(), false, false, false);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PlainSelection;
    }

    @Override
    public int hashCode() {
        return AnyconsStyle.PLAIN.hashCode();
    }

    @Override
    public String toString() {
        return "Plain";
    }
}
