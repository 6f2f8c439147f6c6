package app.core;

/** Where the calendar flow's transitions run: told of each, in order, once it is the flow's state. */
public interface TransitionScope {

    void onTransition(TransitionTarget target, TransitionValue value, boolean reveal);
}
