package app.core;

/** A screen a transition can reveal; the navigator queues it in enqueueTransition. */
public interface TransitionTarget {
}
