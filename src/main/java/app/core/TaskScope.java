package app.core;

/**
 * The scope that a launched task runs in and receives (kotlinx's CoroutineScope).
 */
public interface TaskScope extends CoroutineScope2 {
}
