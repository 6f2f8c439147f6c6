package app.core;

/** The calendar flow's state: the value it moved to last and the target that shows it; null before. */
public final class TransitionState {
    public TransitionValue value;
    public TransitionTarget target;
}
