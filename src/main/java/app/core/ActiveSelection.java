package app.core;

import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle;

import java.util.List;

/**
 * The selection in use, as {@link SelectionParser} reads it back from its stored key: the style
 * and the names of its variants. Its key is the one it was read from.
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
