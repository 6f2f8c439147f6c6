package app.core;

import kotlin.coroutines.Continuation;

/** What a provider's connection answers: a suspend call that hands its answer to a receiver. */
public interface Response {
    /** Runs the answer for receiver and returns its result (or the suspended marker). */
    Object handle(Object receiver, Continuation continuation);
}
