package app.core;

import java.util.ArrayList;

/**
 * The entries of a settings page, in order; lastKey is the key of the entry last handled, so the
 * page can come back to it.
 */
public final class PreferenceGroup {
    public final ArrayList<PreferenceItem> items = new ArrayList<>();
    public String lastKey;

    /** The entry with the key, or null. */
    public PreferenceItem find(String key) {
        for (PreferenceItem item : items) {
            if (item.key.equals(key)) {
                return item;
            }
        }
        return null;
    }
}
