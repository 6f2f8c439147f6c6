package app.core;

import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle;

import java.util.List;

/**
 * The style that SwitchingProvider's case 3 asks whether the stored selection is, its only use in
 * the first commit; which style that is can't be settled from it, so {@link SelectionParser} reads
 * no key back as one (each key reads back as its style's own class).
 */
public final class ActiveSelection extends SelectionHolder {

    public ActiveSelection(AnyconsStyle style, List<String> variantNames) {
        super(style, variantNames, false, false, true);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ActiveSelection && getKey().equals(((ActiveSelection) other).getKey());
    }

    @Override
    public int hashCode() {
        return getKey().hashCode();
    }

    @Override
    public String toString() {
        return "ActiveSelection(" + getKey() + ")";
    }
}
