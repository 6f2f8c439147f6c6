package app.core;

import java.util.Comparator;
import java.util.Map;

/** The wallpaper collection's orders; {@link #kind} picks which one. */
public final class Selector implements Comparator<Object> {
    public final int kind;

    public Selector(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (kind) {
            case 15:
                // Categories (map entries keyed by category name) by name.
                return ((String) ((Map.Entry) first).getKey()).compareTo((String) ((Map.Entry) second).getKey());
            case 16:
                // The wallpapers of a category by name.
                return ((CategoryItem) first).wallpaper.name.compareTo(((CategoryItem) second).wallpaper.name);
            default:
                throw new dralalio.launcher.util.SwitchCaseException(kind);
        }
    }
}
