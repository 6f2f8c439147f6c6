package app.core;

/**
 * The coroutine scope that a tile list and its nodes launch their loads in and cancel when they
 * are unbound (kotlinx's CoroutineScope).
 */
public interface TileBinder extends CoroutineScope2 {
    /** The style of an option row shown indented under its section header. */
    int INDENTED = 1;
}
