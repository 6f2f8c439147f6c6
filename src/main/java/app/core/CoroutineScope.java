package app.core;

/** kotlinx's CoroutineScope under the name this package's cards hold it by. */
public interface CoroutineScope extends kotlinx.coroutines.CoroutineScope {
}
