package app.core;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Listeners in the order they were added; users walk items directly (often from the end, so a
 * listener may remove itself while being notified).
 */
public final class ListenerList implements ThemeEventBus {
    public final ArrayList items = new ArrayList();

    public final void add(Object listener) {
        items.add(listener);
    }

    /** The same as {@link #add}: registers a listener at the end. */
    public final void register(Object listener) {
        items.add(listener);
    }

    /** The same as {@link #add}: registers a listener at the end. */
    @Override
    public final void addListener(Object listener) {
        items.add(listener);
    }

    /** The same as {@link #add}: registers a listener at the end. */
    public final void addCallback(Object listener) {
        items.add(listener);
    }

    /** The same as {@link #remove}. */
    public final boolean removeCallback(Object listener) {
        return items.remove(listener);
    }

    public final boolean remove(Object listener) {
        return items.remove(listener);
    }

    /** The same as {@link #remove}. */
    public final boolean unregister(Object listener) {
        return items.remove(listener);
    }

    /** Hands each listener to the command, from the last added, so one may remove itself meanwhile. */
    public final void submit(Function1 command) {
        for (int index = items.size() - 1; index >= 0; index--) {
            command.invoke(items.get(index));
        }
    }
}
