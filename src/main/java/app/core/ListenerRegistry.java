package app.core;

import java.util.LinkedHashSet;
import java.util.Set;

/** The listeners registered with their owner, in the order they came; each one is held once. */
public final class ListenerRegistry<T> {
    private final Set<T> listeners = new LinkedHashSet<>();

    public synchronized void register(T listener) {
        listeners.add(listener);
    }

    public synchronized void unregister(T listener) {
        listeners.remove(listener);
    }
}
