package app.core;

/** Loads the background of a transition screen; part of TransitionParams. */
public interface BackgroundLoader {
}
