package app.core;

import java.util.ArrayList;

/**
 * The entries a list shows; an update replaces the entry of the same id (or adds it) and tells
 * the list's listener.
 */
public final class EntryList {
    private final ArrayList<ListEntry> entries = new ArrayList<>();
    public int size;
    /** Told after each update; null: none. */
    public Runnable listener;

    public ListEntry get(int index) {
        return entries.get(index);
    }

    public void update(ExpandableEntry entry) {
        int index = 0;
        while (index < entries.size() && !(entries.get(index) instanceof ExpandableEntry
                && ((ExpandableEntry) entries.get(index)).id == entry.id)) {
            index++;
        }
        if (index < entries.size()) {
            entries.set(index, entry);
        } else {
            entries.add(entry);
        }
        size = entries.size();
        if (listener != null) {
            listener.run();
        }
    }
}
