package app.core;

/** The grid a transition runs over, handed to enqueueTransition with its target. */
public interface TransitionGrid {
}
