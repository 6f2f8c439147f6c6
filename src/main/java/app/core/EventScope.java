package app.core;

/** The scope an event's suspend action runs in: kotlinx's CoroutineScope. */
public interface EventScope extends kotlinx.coroutines.CoroutineScope {
}
