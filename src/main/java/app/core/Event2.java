package app.core;

/** The outcome of a piece of work: a {@link SuccessOutcome} or a {@link FailureEvent}. */
public abstract class Event2 {
}
