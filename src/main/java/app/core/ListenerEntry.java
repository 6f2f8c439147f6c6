package app.core;

import java.util.ArrayList;

/** The notification entries that a {@link ListenerLookup} keeps for one app. */
public final class ListenerEntry {
    public final ArrayList<ChangeListener> items = new ArrayList<>();
}
