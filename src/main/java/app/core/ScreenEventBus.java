package app.core;

/** The bus of screen events; bound once in the dependency module and held by the navigator. */
public interface ScreenEventBus {
}
