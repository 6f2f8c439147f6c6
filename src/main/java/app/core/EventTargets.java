package app.core;

import java.util.Map;
import java.util.WeakHashMap;

/** Counts the events dispatched to each target handler. */
public final class EventTargets {
    private static final Map<EventHandler, Integer> DISPATCHED = new WeakHashMap<>();

    private EventTargets() {
    }

    /** Notes one more event dispatched to target; a null target is not counted. */
    public static synchronized void onDispatch(EventHandler target) {
        if (target != null) {
            DISPATCHED.merge(target, 1, Integer::sum);
        }
    }
}
