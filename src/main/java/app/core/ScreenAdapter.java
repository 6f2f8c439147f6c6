package app.core;

/** The adapter between the navigator and the screens it shows; bound once in the dependency module. */
public interface ScreenAdapter {
}
