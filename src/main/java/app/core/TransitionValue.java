package app.core;

/** A value the calendar flow moves to, which its owner's enqueueTransition hands to a target. */
public interface TransitionValue {
}
