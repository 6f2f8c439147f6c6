package app.core;

/** A screen's saved state, handed back to the navigator's onStateUpdate when the screen is restored. */
public interface CachedState {
}
