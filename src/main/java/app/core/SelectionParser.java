package app.core;

import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Reads a stored selection key (see {@link SelectionHolder#getKey()}) back into the selection. */
public final class SelectionParser {

    /**
     * The selection the key names, or null when the key is not a selection key or names no known
     * style.
     */
    public static SelectionHolder parse(String key) {
        if (key == null || !key.startsWith(SelectionHolder.KEY_PREFIX)) {
            return null;
        }
        List<String> parts = Arrays.asList(key.substring(SelectionHolder.KEY_PREFIX.length()).split("\\.", -1));
        for (AnyconsStyle style : AnyconsStyle.values()) {
            if (style.name().equals(parts.get(0))) {
                return new ActiveSelection(style, new ArrayList<>(parts.subList(1, parts.size())));
            }
        }
        return null;
    }
}
