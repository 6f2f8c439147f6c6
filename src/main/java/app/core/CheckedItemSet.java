package app.core;

import java.util.LinkedHashSet;

/** The ids of the checked items, in the order they were checked. */
public final class CheckedItemSet {
    public final LinkedHashSet<Integer> ids = new LinkedHashSet<>();

    public void add(int id) {
        ids.add(id);
    }
}
