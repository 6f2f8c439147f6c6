package app.core;

import java.util.ArrayList;
import java.util.List;

/** Keeps the entries it is asked to track, in the order they came. */
public final class EntryTracker {
    public static final List<Entry> tracked = new ArrayList<>();

    private EntryTracker() {
    }

    public static void track(Entry entry) {
        synchronized (tracked) {
            tracked.add(entry);
        }
    }
}
