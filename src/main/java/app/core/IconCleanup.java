package app.core;

/** Drops the icons that screens no longer show; bound once in the dependency module and held by the navigator. */
public interface IconCleanup {
}
