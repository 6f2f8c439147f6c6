package app.core;

/**
 * The app-wide coroutine scope that the container hands to screens and binders (kotlinx's
 * CoroutineScope).
 */
public interface CoroutineScopeHolder extends CoroutineScope2 {
}
